package com.evnorex.client.windows.ole.automation2.impl;

import com.evnorex.ole.automation2.DocumentInterface;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentClass3Impl extends IDispatchImpl implements DocumentInterface
{
    public DocumentClass3Impl()
    {
    }

    public DocumentClass3Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentClass3Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentClass3Impl(this);
    }
}
