package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.DocumentInstance;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentInstanceImpl extends IDispatchImpl implements DocumentInstance
{
    public DocumentInstanceImpl()
    {
    }

    public DocumentInstanceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentInstanceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentInstanceImpl(this);
    }
}
