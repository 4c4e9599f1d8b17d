package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.office.automation.impl.DocumentDispatchImpl;
import unnamed.XorStringDecoder;

public final class DocumentCoClass extends CoClass {
  public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

  public DocumentCoClass(DocumentCoClass coclass) {
    super(coclass);
  }
  
  public DocumentCoClass() {
  }
  
  public CLSID getCLSID() {
    return clsid;
  }

  public static DocumentDispatch create(ClsCtx clsctx) throws ComException 
  {
    DocumentDispatchImpl dispatch = new DocumentDispatchImpl(clsid, clsctx);
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  @Override
  public Object clone() {
    return new DocumentCoClass(this);
  }

  public static DocumentDispatch wrap(IUnknown iunknown)
        throws ComException {
  DocumentDispatchImpl dispatch = new DocumentDispatchImpl();
  iunknown.queryInterface(dispatch.getIID(), dispatch);
  return dispatch;
}
}
