/*
 * Binds a COM coclass to the RangeDispatch interface through RangeDispatchImpl, with the CLSID
 * built once in the static initializer. createLocal creates an instance in the requested ClsCtx
 * and runs it via OleRun before returning it. attachTo wraps an existing IUnknown by querying it
 * for RangeDispatchImpl's IID.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.RangeDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.RangeDispatchImpl;
import unnamed.XorStringDecoder;

public final class ThemeClass extends CoClass
{
  public static final CLSID clsid;


  public static RangeDispatch createLocal(ClsCtx clsCtx)
    throws ComException
  {
    RangeDispatchImpl rangedispatch = new RangeDispatchImpl(clsid, clsCtx);
    OleFunctions.oleRun(rangedispatch);
    return rangedispatch;
  }

  public ThemeClass()
  {
  }

  public ThemeClass(ThemeClass themeclass)
  {
    super(themeclass);
  }

  /**
   * Returns the shared static CLSID, so every ThemeClass instance, including clones, reports the
   * same one.
   */
  public CLSID getCLSID()
  {
    return clsid;
  }

  public static RangeDispatch attachTo(IUnknown iunknown)
    throws ComException
  {
    RangeDispatchImpl rangedispatch = new RangeDispatchImpl();
    iunknown.queryInterface(rangedispatch.getIID(), rangedispatch);
    return rangedispatch;
  }

  @Override
  public Object clone()
  {
    return new ThemeClass(this);
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
