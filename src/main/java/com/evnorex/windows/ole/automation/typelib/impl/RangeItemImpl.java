package com.evnorex.windows.ole.automation.typelib.impl;

import com.evnorex.ole.automation.RangeItem;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeItemImpl extends IDispatchImpl implements RangeItem
{
    public RangeItemImpl()
    {
    }

    public RangeItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeItemImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeItemImpl(this);
    }
}
