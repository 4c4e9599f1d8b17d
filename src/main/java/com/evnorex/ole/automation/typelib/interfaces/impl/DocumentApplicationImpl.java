package com.evnorex.ole.automation.typelib.interfaces.impl;

import com.evnorex.ole.automation2.IDocumentApplication;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentApplicationImpl extends IDispatchImpl implements IDocumentApplication
{
    public DocumentApplicationImpl()
    {
    }

    public DocumentApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentApplicationImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentApplicationImpl(this);
    }
}
