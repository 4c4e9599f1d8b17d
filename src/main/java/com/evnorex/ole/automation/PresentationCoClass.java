package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.office.automation.impl.ControlDispatchImpl;
import unnamed.XorStringDecoder;

public final class PresentationCoClass extends CoClass {
  public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

  public PresentationCoClass(PresentationCoClass coclass) {
    super(coclass);
  }

  @Override
  public Object clone() {
    return new PresentationCoClass(this);
  }

  public PresentationCoClass() {
  }
  
  public static ControlDispatch create(ClsCtx clsctx) throws ComException 
  {
    ControlDispatchImpl dispatch = new ControlDispatchImpl(clsid, clsctx);
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public CLSID getCLSID() {
    return clsid;
  }
  public static ControlDispatch wrap(IUnknown iunknown)
        throws com.jniwrapper.win32.com.ComException {
  ControlDispatchImpl dispatch = new ControlDispatchImpl();
  iunknown.queryInterface(dispatch.getIID(), dispatch);
  return dispatch;
}
}
