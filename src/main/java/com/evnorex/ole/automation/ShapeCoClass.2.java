package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ShapeCoClass extends CoClass {
    public static final CLSID clsid = CLSID.create( XorStringDecoder.decode(""));

    public ShapeCoClass(ShapeCoClass p0) {
        super(p0);
    }

    public static ShapeDispatch create(ClsCtx clsctx) throws ComException {
        
        com.evnorex.ole.automation.impl.ShapeDispatchImpl instance = new com.evnorex.ole.automation.impl.ShapeDispatchImpl(clsid, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static ShapeDispatch attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.ShapeDispatchImpl shape = new com.evnorex.ole.automation.impl.ShapeDispatchImpl();
        iunknown.queryInterface(shape.getIID(), shape);
        return shape;
    }

    public ShapeCoClass() {
        super();
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public Object clone() {
        return new ShapeCoClass(this);
    }
}
