package com.evnorex.ole.automation.impl;

import com.evnorex.integration.office.ole.automation.impl.DocumentApplication;
import com.evnorex.ole.automation.RangeSource;
import com.evnorex.ole.automation.WorkbookView;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeSourceComObject extends ErrorCodeHolderComObject implements RangeSource
{
    public RangeSourceComObject()
    {
    }

    public RangeSourceComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeSourceComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeSourceComObject(this);
    }

    public WorkbookView getSelection() throws ComException
    {
        DocumentApplication result = new DocumentApplication();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
