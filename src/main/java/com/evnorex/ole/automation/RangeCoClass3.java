/*
 * Connects one COM class ID with the Range wrapper, which both factories return as RangeApi from
 * the automation2 package. createRunning launches the object through OLE, and fromUnknown queries
 * an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.RangeApi;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.Range;
import unnamed.XorStringDecoder;

public final class RangeCoClass3 extends CoClass {
   public static final CLSID classId;

   static {
      // Initialized a single time when the class loads, so all instances and both factories share
      // this CLSID.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public static RangeApi fromUnknown(IUnknown unknown) throws ComException {
      Range obj = new Range();
      // Fills the empty Range in place through queryInterface; if that throws, the wrapper is not
      // returned.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }

   public static RangeApi createRunning(ClsCtx clsCtx) throws ComException {
      Range obj;
      // Constructs the wrapper for classId in clsCtx, then oleRun runs it; the same object is
      // returned.
      OleFunctions.oleRun(obj = new Range(classId, clsCtx));
      return obj;
   }

   @Override
   public Object clone() {
      // Built through the copy constructor, so the clone is again a RangeCoClass3.
      return new RangeCoClass3(this);
   }

   public RangeCoClass3() {
   }

   public CLSID getCLSID() {
      return this.classId;
   }

   public RangeCoClass3(RangeCoClass3 source) {
      super(source);
   }
}
