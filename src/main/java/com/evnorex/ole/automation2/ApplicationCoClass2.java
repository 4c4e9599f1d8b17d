/*
 * Produces SheetsDispatch objects for one COM class. create builds a SheetsDispatchImpl bound to
 * CLSID_APPLICATION in the given class context and passes it to OleFunctions.oleRun before
 * returning it. wrap instead obtains the implementation's interface from an object that already
 * exists, and getCLSID reports the same class identifier that create uses.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.library.impl.SheetsDispatchImpl;
import unnamed.XorStringDecoder;

public final class ApplicationCoClass2 extends CoClass {
  public static final CLSID CLSID_APPLICATION = CLSID.create(XorStringDecoder.decode(""));

  /**
   * var1 serves as the output of queryInterface and is returned afterwards; a ComException from
   * the query propagates to the caller.
   */
  public static SheetsDispatch wrap(IUnknown var0) throws ComException {
    SheetsDispatchImpl var1 = new SheetsDispatchImpl();
    var0.queryInterface(var1.getIID(), var1);
    return var1;
  }

  public ApplicationCoClass2(ApplicationCoClass2 var1) {
    super(var1);
  }

  public static SheetsDispatch create(ClsCtx var0) throws ComException {
    SheetsDispatchImpl var1;
    OleFunctions.oleRun(var1 = new SheetsDispatchImpl(CLSID_APPLICATION, var0));
    return var1;
  }

  public CLSID getCLSID() {
    return CLSID_APPLICATION;
  }

  public ApplicationCoClass2() {
  }

  @Override
  public Object clone() {
    return new ApplicationCoClass2(this);
  }
}
