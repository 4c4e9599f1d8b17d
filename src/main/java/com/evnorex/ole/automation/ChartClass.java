/*
 * Binds a COM coclass to the Window2 interface through Window2Impl. createLocal creates and runs a
 * new instance under the given ClsCtx, while attachTo queries an existing IUnknown for Window2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.Window2Impl;
import unnamed.XorStringDecoder;

public final class ChartClass extends CoClass
{
  public static final CLSID clsid;


  @Override
  public Object clone()
  {
    return new ChartClass(this);
  }

  public static Window2 createLocal(ClsCtx clsCtx)
    throws ComException
  {
    Window2Impl window2 = new Window2Impl(clsid, clsCtx);
    OleFunctions.oleRun(window2);
    return window2;
  }

  public ChartClass(ChartClass chartclass)
  {
    super(chartclass);
  }

  public ChartClass()
  {
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public static Window2 attachTo(IUnknown iunknown)
    throws ComException
  {
    Window2Impl window2 = new Window2Impl();
    // queryInterface fills the empty Window2Impl with the pointer for its own IID, so both
    // wrappers refer to one COM object.
    iunknown.queryInterface(window2.getIID(), window2);
    return window2;
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
