package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ItemListDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ItemListDispatchComObject extends IDispatchImpl implements ItemListDispatch
{
    public ItemListDispatchComObject()
    {
    }

    public ItemListDispatchComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ItemListDispatchComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ItemListDispatchComObject(this);
    }
}
