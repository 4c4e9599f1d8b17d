package com.evnorex.windows.ole.automation.typelib.impl;

import com.evnorex.ole.automation.ChartEvents;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.objects.SectionObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class ChartEventsImpl extends IDispatchImpl implements ChartEvents
{
    public ChartEventsImpl()
    {
    }

    public ChartEventsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ChartEventsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ChartEventsImpl(this);
    }

    public DocumentDispatch3 getWorkbook() throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getTimestamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
