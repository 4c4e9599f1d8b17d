package com.evnorex.ole.wrappers.office.automation.impl;

import com.evnorex.ole.automation.LinkDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class LinkDispatchImpl extends IDispatchImpl implements LinkDispatch
{
    public LinkDispatchImpl()
    {
    }

    public LinkDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public LinkDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new LinkDispatchImpl(this);
    }
}
