package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.OutlineObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class OutlineObjectImpl extends IDispatchImpl implements OutlineObject
{
    public OutlineObjectImpl()
    {
    }

    public OutlineObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public OutlineObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new OutlineObjectImpl(this);
    }
}
