package com.evnorex.automation.interop.impl;

import com.evnorex.ole.automation2.impl.Format;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IApplicationDispatchImpl extends Format
{
    public IApplicationDispatchImpl()
    {
    }

    public IApplicationDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IApplicationDispatchImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IApplicationDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IApplicationDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        return new IApplicationDispatchImpl(this);
    }
}
