/*
 * Pairs one COM class ID with the Settings wrapper, which callers receive as ExtendedInterface. A
 * running instance is started through OLE in the chosen context. An object already reachable
 * through IUnknown can instead be queried for the wrapper's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.Settings;
import unnamed.XorStringDecoder;

public final class ListCoClass extends CoClass {
   public static final CLSID classId;

   static {
      // Created once at class load and read by getCLSID and createRunning alike.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   @Override
   public Object clone() {
      // Goes through the copy constructor, which leaves the copying to CoClass and keeps the clone
      // a ListCoClass.
      return new ListCoClass(this);
   }

   public static ExtendedInterface createRunning(ClsCtx clsCtx) throws ComException {
      Settings obj;
      // Binds the wrapper to classId and clsCtx before oleRun acts on it; a ComException stops the
      // return.
      OleFunctions.oleRun(obj = new Settings(classId, clsCtx));
      return obj;
   }

   public ListCoClass(ListCoClass source) {
      super(source);
   }

   public CLSID getCLSID() {
      return this.classId;
   }

   public static ExtendedInterface fromUnknown(IUnknown unknown) throws ComException {
      Settings obj = new Settings();
      // queryInterface uses the fresh wrapper's IID and loads the result into that same wrapper.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }

   public ListCoClass() {
   }
}
