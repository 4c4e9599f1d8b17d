package com.evnorex.integration.ole.automation.types.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class OleServerObject extends IDispatchImpl
{
    public OleServerObject()
    {
    }

    public OleServerObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public OleServerObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new OleServerObject(this);
    }
}
