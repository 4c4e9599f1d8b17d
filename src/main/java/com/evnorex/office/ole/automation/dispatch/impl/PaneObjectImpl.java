package com.evnorex.office.ole.automation.dispatch.impl;

import com.evnorex.ole.automation2.PaneObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class PaneObjectImpl extends IDispatchImpl implements PaneObject
{
    public PaneObjectImpl()
    {
    }

    public PaneObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public PaneObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new PaneObjectImpl(this);
    }
}
