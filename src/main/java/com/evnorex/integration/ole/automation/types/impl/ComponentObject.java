package com.evnorex.integration.ole.automation.types.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ComponentObject extends IDispatchImpl
{
    public ComponentObject()
    {
    }

    public ComponentObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ComponentObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ComponentObject(this);
    }
}
