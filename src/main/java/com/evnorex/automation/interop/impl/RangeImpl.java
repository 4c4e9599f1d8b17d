package com.evnorex.automation.interop.impl;

import com.evnorex.ole.automation2.RangeObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeImpl extends IDispatchImpl implements RangeObject
{
    public RangeImpl()
    {
    }

    public RangeImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeImpl(this);
    }
}
