package com.evnorex.ole.automation.interop.types.impl;

import com.evnorex.ole.automation2.ObjectDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ObjectDispatchImpl extends IDispatchImpl implements ObjectDispatch
{
    public ObjectDispatchImpl()
    {
    }

    public ObjectDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ObjectDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ObjectDispatchImpl(this);
    }
}
