package com.evnorex.windows.ole.automation.typelib.impl;

import com.evnorex.ole.automation.WorksheetDocument;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WorksheetDocumentImpl extends IDispatchImpl implements WorksheetDocument
{
    public WorksheetDocumentImpl()
    {
    }

    public WorksheetDocumentImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WorksheetDocumentImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new WorksheetDocumentImpl(this);
    }
}
