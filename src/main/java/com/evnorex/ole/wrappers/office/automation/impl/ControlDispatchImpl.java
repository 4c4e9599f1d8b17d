package com.evnorex.ole.wrappers.office.automation.impl;

import com.evnorex.ole.automation.ControlDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ControlDispatchImpl extends IDispatchImpl implements ControlDispatch
{
    public ControlDispatchImpl()
    {
    }

    public ControlDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ControlDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ControlDispatchImpl(this);
    }
}
