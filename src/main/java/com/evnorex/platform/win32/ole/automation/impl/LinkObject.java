package com.evnorex.platform.win32.ole.automation.impl;

import com.evnorex.ole.automation.impl.DocumentItemImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class LinkObject extends DocumentItemImpl
{
    public LinkObject()
    {
    }

    public LinkObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public LinkObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new LinkObject(this);
    }
}
