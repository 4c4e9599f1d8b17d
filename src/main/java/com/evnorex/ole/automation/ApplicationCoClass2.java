/*
 * Binds one COM class to Java: a fixed CLSID, a factory that starts a running instance, and a
 * factory that views an existing COM object. Both factories build a Result wrapper and return it
 * typed as Pane.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.win32.typelib.automation2.impl.Result;
import unnamed.XorStringDecoder;

public final class ApplicationCoClass2 extends CoClass {
   public static final CLSID classId;

   static {
      // Runs once when the class loads, so every instance and both factories share this single
      // CLSID.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public ApplicationCoClass2() {
   }

   public static Pane createRunning(ClsCtx clsCtx) throws ComException {
      Result obj;
      // The wrapper is bound to classId in the given context and then handed to oleRun; if either
      // call throws ComException, nothing is returned.
      OleFunctions.oleRun(obj = new Result(classId, clsCtx));
      return obj;
   }

   public ApplicationCoClass2(ApplicationCoClass2 source) {
      super(source);
   }

   @Override
   public Object clone() {
      return new ApplicationCoClass2(this);
   }

   public CLSID getCLSID() {
      // Reads the static field through this, so every instance returns the same CLSID object.
      return this.classId;
   }

   public static Pane fromUnknown(IUnknown unknown) throws ComException {
      Result obj = new Result();
      // queryInterface fills the empty wrapper with the interface matching its IID; if it throws,
      // obj never reaches the caller.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }
}
