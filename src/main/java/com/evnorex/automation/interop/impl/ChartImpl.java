package com.evnorex.automation.interop.impl;

import com.evnorex.automation.ole.api.Chart;
import com.evnorex.automation.ole.api.Document2;
import com.evnorex.automation.ole.api.Worksheet;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ChartImpl extends IDispatchImpl implements Chart
{
    public ChartImpl()
    {
    }

    public ChartImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ChartImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ChartImpl(this);
    }

    public Int getChartType() throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getChartArea() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 getTitleRange() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public Worksheet getSeries(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4});
        return null;
    }

    public Worksheet getSeriesByName(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public Int32 getHandle() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
