package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.RangeObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeObjectImpl extends IDispatchImpl implements RangeObject
{
    public RangeObjectImpl()
    {
    }

    public RangeObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeObjectImpl(this);
    }
}
