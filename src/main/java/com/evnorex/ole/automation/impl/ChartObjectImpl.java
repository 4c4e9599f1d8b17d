package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ChartObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ChartObjectImpl extends IDispatchImpl implements ChartObject
{
    public ChartObjectImpl()
    {
    }

    public ChartObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ChartObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ChartObjectImpl(this);
    }
}
