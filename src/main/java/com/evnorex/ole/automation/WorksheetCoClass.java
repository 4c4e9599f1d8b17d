/*
 * Associates one COM class ID with the DocumentProperties wrapper, which both factories return as
 * DocumentProperties2. createRunning starts the COM object for this class through OLE. fromUnknown
 * loads the wrapper's interface from an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.DocumentProperties;
import unnamed.XorStringDecoder;

public final class WorksheetCoClass extends CoClass {
   public static final CLSID classId;

   static {
      // Evaluated a single time when the class loads and shared by every instance and both
      // factories.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public static DocumentProperties2 createRunning(ClsCtx clsCtx) throws ComException {
      DocumentProperties obj;
      // Creates the wrapper bound to classId in the given context and passes it to oleRun; if a
      // ComException is thrown, no object is returned.
      OleFunctions.oleRun(obj = new DocumentProperties(classId, clsCtx));
      return obj;
   }

   public WorksheetCoClass(WorksheetCoClass source) {
      super(source);
   }

   public CLSID getCLSID() {
      // The static classId is read through this, so each instance reports the same CLSID.
      return this.classId;
   }

   public WorksheetCoClass() {
   }

   public static DocumentProperties2 fromUnknown(IUnknown unknown) throws ComException {
      DocumentProperties obj = new DocumentProperties();
      // queryInterface writes the interface matching the wrapper's IID into the wrapper itself,
      // which is then returned.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }

   @Override
   public Object clone() {
      // Uses the copy constructor so the clone is again a WorksheetCoClass.
      return new WorksheetCoClass(this);
   }
}
