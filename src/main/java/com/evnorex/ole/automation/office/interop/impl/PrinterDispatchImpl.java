package com.evnorex.ole.automation.office.interop.impl;

import com.evnorex.ole.automation2.PrinterDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class PrinterDispatchImpl extends IDispatchImpl implements PrinterDispatch
{
    public PrinterDispatchImpl()
    {
    }

    public PrinterDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public PrinterDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new PrinterDispatchImpl(this);
    }
}
