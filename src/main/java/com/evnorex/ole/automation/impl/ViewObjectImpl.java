package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ViewObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ViewObjectImpl extends IDispatchImpl implements ViewObject
{
    public ViewObjectImpl()
    {
    }

    public ViewObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ViewObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ViewObjectImpl(this);
    }
}
