package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.DocumentDispatchEx;
import com.evnorex.ole.automation.objects.SectionObject;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentDispatchExComObject extends SectionObject implements DocumentDispatchEx
{
    public DocumentDispatchExComObject()
    {
    }

    public DocumentDispatchExComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentDispatchExComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentDispatchExComObject(this);
    }
}
