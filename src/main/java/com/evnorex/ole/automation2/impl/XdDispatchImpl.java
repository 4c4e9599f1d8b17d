package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.XdDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class XdDispatchImpl extends IDispatchImpl implements XdDispatch
{
    public XdDispatchImpl()
    {
    }

    public XdDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public XdDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new XdDispatchImpl(this);
    }
}
