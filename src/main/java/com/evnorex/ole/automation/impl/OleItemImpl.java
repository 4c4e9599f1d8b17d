package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.OleItem;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class OleItemImpl extends IDispatchImpl implements OleItem
{
    public OleItemImpl()
    {
    }

    public OleItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public OleItemImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new OleItemImpl(this);
    }
}
