package com.evnorex.integration.office.ole.automation2.impl;

import com.evnorex.ole.automation2.Root;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RootImpl extends IDispatchImpl implements Root
{
    public RootImpl()
    {
    }

    public RootImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RootImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RootImpl(this);
    }
}
