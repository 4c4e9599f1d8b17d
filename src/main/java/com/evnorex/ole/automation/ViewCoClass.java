package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.office.automation.impl.LinkDispatchImpl;
import unnamed.XorStringDecoder;

public final class ViewCoClass extends CoClass {
  public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

  public ViewCoClass() {
  }
  
  public CLSID getCLSID() {
    return clsid;
  }

   public static LinkDispatch create(ClsCtx clsctx) throws ComException 
  {
    LinkDispatchImpl dispatch = new LinkDispatchImpl(clsid, clsctx);
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public ViewCoClass(ViewCoClass coclass) {
    super(coclass);
  }

  @Override
  public Object clone() {
    return new ViewCoClass(this);
  }
  public static LinkDispatch wrap(IUnknown iunknown)
        throws ComException {
  LinkDispatchImpl dispatch = new LinkDispatchImpl();
  iunknown.queryInterface(dispatch.getIID(), dispatch);
  return dispatch;
}

}
