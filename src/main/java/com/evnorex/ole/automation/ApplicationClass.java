/*
 * Binds a COM coclass to the BaseObject interface through BaseObjectImpl. The CLSID is built once
 * in the static initializer. createLocal starts a new instance, and attachTo wraps an existing
 * one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.BaseObjectImpl;
import unnamed.XorStringDecoder;

public final class ApplicationClass extends CoClass
{
  /**
   * Set only in the static initializer, so getCLSID and both factory methods read the same value.
   */
  public static final CLSID clsid;


  public CLSID getCLSID()
  {
    return clsid;
  }

  public ApplicationClass()
  {
  }

  @Override
  public Object clone()
  {
    return new ApplicationClass(this);
  }

  public static BaseObject createLocal(ClsCtx clsCtx)
    throws ComException
  {
    BaseObjectImpl baseobject = new BaseObjectImpl(clsid, clsCtx);
    // OleRun moves the new object into the running state before it is returned.
    OleFunctions.oleRun(baseobject);
    return baseobject;
  }

  public ApplicationClass(ApplicationClass applicationclass)
  {
    super(applicationclass);
  }

  public static BaseObject attachTo(IUnknown iunknown)
    throws ComException
  {
    BaseObjectImpl baseobject = new BaseObjectImpl();
    // Fills the empty BaseObjectImpl with the interface pointer for its own IID, so the result
    // refers to the same COM object.
    iunknown.queryInterface(baseobject.getIID(), baseobject);
    return baseobject;
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
