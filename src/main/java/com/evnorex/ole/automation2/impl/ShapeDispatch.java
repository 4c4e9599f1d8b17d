package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation.impl.ShapeDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ShapeDispatch extends ShapeDispatchImpl implements com.evnorex.ole.automation2.ShapeDispatch
{
    public ShapeDispatch()
    {
    }

    public ShapeDispatch(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ShapeDispatch(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ShapeDispatch(this);
    }
}
