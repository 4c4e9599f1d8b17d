/*
 * Maps one COM class ID to the ShapeObject wrapper, which both factories return as ShapeApi. One
 * factory starts a running instance via OLE in a chosen context. The other obtains the wrapper's
 * interface from an IUnknown the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.ShapeObject;
import unnamed.XorStringDecoder;

public final class WorkbookCoClass2 extends CoClass {
   public static final CLSID classId;

   static {
      // Computed once at class initialization; getCLSID and createRunning both use this shared
      // value.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public WorkbookCoClass2() {
   }

   @Override
   public Object clone() {
      // Delegates to the copy constructor, so the clone stays a WorkbookCoClass2 and CoClass
      // handles the copying.
      return new WorkbookCoClass2(this);
   }

   public static ShapeApi fromUnknown(IUnknown unknown) throws ComException {
      ShapeObject obj = new ShapeObject();
      // The new, empty ShapeObject supplies its IID and receives the queried interface; a
      // ComException prevents the return.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }

   public static ShapeApi createRunning(ClsCtx clsCtx) throws ComException {
      ShapeObject obj;
      // The wrapper is bound to classId and clsCtx, then started by oleRun before it is returned.
      OleFunctions.oleRun(obj = new ShapeObject(classId, clsCtx));
      return obj;
   }

   public WorkbookCoClass2(WorkbookCoClass2 source) {
      super(source);
   }

   public CLSID getCLSID() {
      return this.classId;
   }
}
