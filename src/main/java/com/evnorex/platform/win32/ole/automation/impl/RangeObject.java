package com.evnorex.platform.win32.ole.automation.impl;

import com.evnorex.ole.automation.Range;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeObject extends IDispatchImpl implements Range
{
    public RangeObject()
    {
    }

    public RangeObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeObject(this);
    }
}
