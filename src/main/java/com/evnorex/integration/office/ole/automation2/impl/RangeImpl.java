package com.evnorex.integration.office.ole.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.FoundRange;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.Range;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeImpl extends IDispatchImpl implements Range
{
    public RangeImpl()
    {
    }

    public RangeImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeImpl(this);
    }

    public FoundRange find(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public IApplicationDispatch getApplication() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FoundRange getRange(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public ApplicationDispatch5 getWorksheet() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public HtmlElementTypeEnum getType() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void select() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public FoundRange find(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }
}
