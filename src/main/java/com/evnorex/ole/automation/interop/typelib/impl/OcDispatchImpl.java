package com.evnorex.ole.automation.interop.typelib.impl;

import com.evnorex.ole.automation2.OcDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class OcDispatchImpl extends IDispatchImpl implements OcDispatch
{
    public OcDispatchImpl()
    {
    }

    public OcDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public OcDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new OcDispatchImpl(this);
    }
}
