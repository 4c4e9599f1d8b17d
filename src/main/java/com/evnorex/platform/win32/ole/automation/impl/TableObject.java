package com.evnorex.platform.win32.ole.automation.impl;

import com.evnorex.ole.automation.DateDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TableObject extends IDispatchImpl implements DateDispatch
{
    public TableObject()
    {
    }

    public TableObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TableObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TableObject(this);
    }
}
