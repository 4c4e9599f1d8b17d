package com.evnorex.ole.automation.interop.api.impl;

import com.evnorex.ole.automation2.Table2;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TableImpl2 extends IDispatchImpl implements Table2
{
    public TableImpl2()
    {
    }

    public TableImpl2(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TableImpl2(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TableImpl2(this);
    }
}
