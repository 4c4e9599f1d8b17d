/*
 * Links one COM class to the DocumentApplication wrapper, exposed to callers as WorkbookView.
 * createRunning starts the object through OLE for this CLSID. fromUnknown instead asks an existing
 * IUnknown for the wrapper's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.DocumentApplication;
import unnamed.XorStringDecoder;

public final class DocumentApplicationCoClass extends CoClass {
   public static final CLSID classId;

   static {
      // Evaluated once when the class is loaded; getCLSID and createRunning both read this value.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public DocumentApplicationCoClass() {
   }

   @Override
   public Object clone() {
      // Uses the copy constructor so the clone keeps this final class, with the copied state
      // handled by CoClass.
      return new DocumentApplicationCoClass(this);
   }

   public DocumentApplicationCoClass(DocumentApplicationCoClass source) {
      super(source);
   }

   public CLSID getCLSID() {
      // The static classId is read through this; all instances share it.
      return this.classId;
   }

   public static WorkbookView createRunning(ClsCtx clsCtx) throws ComException {
      DocumentApplication obj;
      // The wrapper is bound to classId in the requested context and then passed to oleRun; a
      // ComException from oleRun propagates and nothing is returned.
      OleFunctions.oleRun(obj = new DocumentApplication(classId, clsCtx));
      return obj;
   }

   public static WorkbookView fromUnknown(IUnknown unknown) throws ComException {
      DocumentApplication obj = new DocumentApplication();
      // obj's IID picks the interface that queryInterface loads into obj; the caller receives obj
      // only if no exception is thrown.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }
}
