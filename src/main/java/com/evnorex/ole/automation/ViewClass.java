/*
 * Binds a COM coclass to the ContainerApi interface via ContainerApiImpl. createLocal builds and
 * runs a new object in the given ClsCtx, and attachTo reuses an existing object by querying its
 * IUnknown for ContainerApi.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.ContainerApiImpl;
import unnamed.XorStringDecoder;

public final class ViewClass extends CoClass
{
  public static final CLSID clsid;


  public ViewClass()
  {
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  @Override
  public Object clone()
  {
    // Clones through the copy constructor, which delegates to CoClass.
    return new ViewClass(this);
  }

  public static ContainerApi createLocal(ClsCtx clsCtx)
    throws ComException
  {
    ContainerApiImpl containerapi = new ContainerApiImpl(clsid, clsCtx);
    OleFunctions.oleRun(containerapi);
    return containerapi;
  }

  public ViewClass(ViewClass viewclass)
  {
    super(viewclass);
  }

  public static ContainerApi attachTo(IUnknown iunknown)
    throws ComException
  {
    ContainerApiImpl containerapi = new ContainerApiImpl();
    iunknown.queryInterface(containerapi.getIID(), containerapi);
    return containerapi;
  }

  static 
  {
    // Runs once when the class initializes, so clsid is set before createLocal or getCLSID can use
    // it.
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
