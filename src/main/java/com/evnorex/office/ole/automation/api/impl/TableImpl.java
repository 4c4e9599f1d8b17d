package com.evnorex.office.ole.automation.api.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.Attachment;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.Table;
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

public class TableImpl extends IDispatchImpl implements Table
{
    public TableImpl()
    {
    }

    public TableImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TableImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TableImpl(this);
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Attachment getItem(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public void select(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getRowCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getType() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Attachment findItem(Variant arg0, BStr arg1, Variant arg2) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }

    public IApplicationDispatch getApplication() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getSheet() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
