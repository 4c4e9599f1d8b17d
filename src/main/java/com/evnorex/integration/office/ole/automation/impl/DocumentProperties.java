package com.evnorex.integration.office.ole.automation.impl;

import com.evnorex.ole.automation.DocumentProperties2;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentProperties extends IDispatchImpl implements DocumentProperties2
{
    public DocumentProperties()
    {
    }

    public DocumentProperties(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentProperties(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentProperties(this);
    }
}
