package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.DispatchObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DispatchObjectImpl extends IDispatchImpl implements DispatchObject
{
    public DispatchObjectImpl()
    {
    }

    public DispatchObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DispatchObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DispatchObjectImpl(this);
    }
}
