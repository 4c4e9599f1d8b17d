package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation2.Service;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ServiceImpl extends IDispatchImpl implements Service
{
    public ServiceImpl()
    {
    }

    public ServiceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ServiceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ServiceImpl(this);
    }
}
