package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.PositionDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class PositionDispatchImpl extends IDispatchImpl implements PositionDispatch
{
    public PositionDispatchImpl()
    {
    }

    public PositionDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public PositionDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new PositionDispatchImpl(this);
    }
}
