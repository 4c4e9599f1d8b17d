// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.impl.IDispatchImpl: an automation interface pointer (see IUnknownImpl).
package com.jniwrapper.win32.automation.impl;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public class IDispatchImpl extends IUnknownImpl implements IDispatch {

    private static final IID IID_IDISPATCH = IID.create("{00020400-0000-0000-C000-000000000046}");

    public IDispatchImpl() {
    }

    public IDispatchImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public IDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    public IDispatchImpl(IUnknown other) throws ComException {
        super(other);
    }

    public IDispatchImpl(IUnknownImpl other) {
        super(other);
    }

    public IID getIID() {
        return IID_IDISPATCH;
    }

    public Object clone() {
        return new IDispatchImpl(this);
    }
}
