package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.ComponentApi;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ComponentImpl extends IDispatchImpl implements ComponentApi
{
    public ComponentImpl()
    {
    }

    public ComponentImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ComponentImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ComponentImpl(this);
    }
}
