package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ItemCollection2;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ItemCollection2Impl extends IDispatchImpl implements ItemCollection2
{
    public ItemCollection2Impl()
    {
    }

    public ItemCollection2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ItemCollection2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ItemCollection2Impl(this);
    }
}
