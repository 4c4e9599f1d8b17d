/*
 * Binds a COM coclass to the FrameApi interface via FrameApiImpl. createLocal starts new objects,
 * and attachTo wraps existing ones.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.FrameApiImpl;
import unnamed.XorStringDecoder;

public final class WorkbookClass extends CoClass
{
  public static final CLSID clsid;


  public WorkbookClass(WorkbookClass workbookclass)
  {
    super(workbookclass);
  }

  public static FrameApi createLocal(ClsCtx clsCtx)
    throws ComException
  {
    // The ClsCtx passed in picks where COM creates the object, such as in-process or as a local
    // server; oleRun then puts it into the running state.
    FrameApiImpl frameapi = new FrameApiImpl(clsid, clsCtx);
    OleFunctions.oleRun(frameapi);
    return frameapi;
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public WorkbookClass()
  {
  }

  @Override
  public Object clone()
  {
    return new WorkbookClass(this);
  }

  public static FrameApi attachTo(IUnknown iunknown)
    throws ComException
  {
    FrameApiImpl frameapi = new FrameApiImpl();
    // Fills the empty FrameApiImpl with the interface pointer for its own IID, then returns that
    // same wrapper.
    iunknown.queryInterface(frameapi.getIID(), frameapi);
    return frameapi;
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
