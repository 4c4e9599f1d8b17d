/*
 * Ties one COM class ID to ShapeRangeObject. The wrappers come from two paths: launching a running
 * instance, or querying an existing IUnknown. Callers see the result only as DocumentCollection2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.ShapeRangeObject;
import unnamed.XorStringDecoder;

public final class ChartCoClass2 extends CoClass {
   public static final CLSID classId;

   static {
      // Built once at class load and shared by every instance and by both static factories.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public static DocumentCollection2 fromUnknown(IUnknown unknown) throws ComException {
      ShapeRangeObject obj = new ShapeRangeObject();
      // The wrapper starts empty and is filled by queryInterface using its own IID; a thrown
      // ComException stops the return.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }

   public static DocumentCollection2 createRunning(ClsCtx clsCtx) throws ComException {
      ShapeRangeObject obj;
      // Creates the wrapper for classId and clsCtx first, then runs it through oleRun before
      // returning it.
      OleFunctions.oleRun(obj = new ShapeRangeObject(classId, clsCtx));
      return obj;
   }

   public ChartCoClass2() {
   }

   public CLSID getCLSID() {
      return this.classId;
   }

   public ChartCoClass2(ChartCoClass2 source) {
      super(source);
   }

   @Override
   public Object clone() {
      // Goes through the copy constructor, so the clone is again this final type, with copying
      // left to CoClass.
      return new ChartCoClass2(this);
   }
}
