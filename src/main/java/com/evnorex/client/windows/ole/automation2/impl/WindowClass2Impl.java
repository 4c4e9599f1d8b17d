package com.evnorex.client.windows.ole.automation2.impl;

import com.evnorex.ole.automation2.Cell;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WindowClass2Impl extends IDispatchImpl implements Cell
{
    public WindowClass2Impl()
    {
    }

    public WindowClass2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WindowClass2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new WindowClass2Impl(this);
    }
}
