package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ShapeDispatch;
import unnamed.XorStringDecoder;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.office.automation.impl.BoolDispatchImpl;

public final class ShapeCoClass extends CoClass {
  public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

  public ShapeCoClass() {
  }
  
  public static BoolDispatch create(ClsCtx clsctx) throws ComException 
  {
    BoolDispatchImpl dispatch = new BoolDispatchImpl(clsid, clsctx);
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public CLSID getCLSID() {
    return clsid;
  }
  public static BoolDispatch wrap(IUnknown iunknown)
        throws ComException {
  BoolDispatchImpl dispatch = new BoolDispatchImpl();
  iunknown.queryInterface(dispatch.getIID(), dispatch);
  return dispatch;
}
  public ShapeCoClass(ShapeCoClass coclass) {
    super(coclass);
  }

  @Override
  public Object clone() {
    return new ShapeCoClass(this);
  }


    public static ShapeDispatch attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.ShapeDispatchImpl shape = new com.evnorex.ole.automation.impl.ShapeDispatchImpl();
        iunknown.queryInterface(shape.getIID(), shape);
        return shape;
    }
}
