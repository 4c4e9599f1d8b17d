package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation2.Store;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class StoreImpl extends IDispatchImpl implements Store
{
    public StoreImpl()
    {
    }

    public StoreImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public StoreImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new StoreImpl(this);
    }
}
