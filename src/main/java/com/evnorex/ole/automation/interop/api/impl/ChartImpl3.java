package com.evnorex.ole.automation.interop.api.impl;

import com.evnorex.ole.automation2.Chart3;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ChartImpl3 extends IDispatchImpl implements Chart3
{
    public ChartImpl3()
    {
    }

    public ChartImpl3(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ChartImpl3(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ChartImpl3(this);
    }
}
