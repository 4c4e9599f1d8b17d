package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.Tab;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TabImpl extends IDispatchImpl implements Tab
{
    public TabImpl()
    {
    }

    public TabImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TabImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TabImpl(this);
    }
}
