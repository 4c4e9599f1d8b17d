package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.office.automation.impl.DocumentViewImpl;
import unnamed.XorStringDecoder;

public final class WindowCoClass extends CoClass {
  public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

  public WindowCoClass(WindowCoClass coclass) {
    super(coclass);
  }

  public WindowCoClass() {
  }

  @Override
  public Object clone() {
    return new WindowCoClass(this);
  }

  public static DocumentView create(ClsCtx clsctx) throws ComException 
  {
    DocumentViewImpl dispatch = new DocumentViewImpl(clsid, clsctx);
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }


  public static DocumentView wrap(IUnknown iunknown)
        throws ComException {
  DocumentViewImpl dispatch = new DocumentViewImpl();
  iunknown.queryInterface(dispatch.getIID(), dispatch);
  return dispatch;
}
  
  public CLSID getCLSID() {
    return clsid;
  }
}
