package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.WindowSettings2;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WindowSettings2Impl extends IDispatchImpl implements WindowSettings2
{
    public WindowSettings2Impl()
    {
    }

    public WindowSettings2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WindowSettings2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new WindowSettings2Impl(this);
    }
}
