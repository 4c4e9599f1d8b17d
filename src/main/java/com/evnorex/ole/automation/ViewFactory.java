/*
 * Produces Flags objects for one COM class whose CLSID is set in a static block. createView builds
 * a ViewObject from that CLSID and the given ClsCtx, then runs it through OleFunctions.oleRun.
 * wrapView attaches a fresh ViewObject to an existing IUnknown through queryInterface. clone
 * returns a new factory made by the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.ViewObject;
import unnamed.XorStringDecoder;

public final class ViewFactory extends CoClass
{
  final public static CLSID clsid;
  
  public ViewFactory()
  {
  }

  public ViewFactory(
    ViewFactory viewfactory)
  {
    super(viewfactory);
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }

  @Override
  public Object clone()
  {
    return new ViewFactory(this);
  }

  public static Flags wrapView(IUnknown iunknown)
    throws ComException
  {
    // The new ViewObject supplies the IID through getIID and receives the queried interface. Any
    // ComException from queryInterface reaches the caller.
    ViewObject viewobject = new ViewObject();
    iunknown.queryInterface(viewobject.getIID(), viewobject);
    return viewobject;
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public static Flags createView(ClsCtx clsctx)
    throws ComException
  {
    ViewObject viewobject;
    OleFunctions.oleRun(viewobject = new ViewObject(clsid, clsctx));
    return viewobject;
  }

}
