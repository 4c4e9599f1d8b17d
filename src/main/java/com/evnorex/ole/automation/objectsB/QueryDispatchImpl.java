package com.evnorex.ole.automation.objectsB;

import com.evnorex.desktop.windows.ole.automation.impl.Window2Impl;
import com.evnorex.ole.automation.QueryDispatch;
import com.evnorex.ole.automation.ResultItem;
import com.evnorex.ole.automation.ShapeTypeEnum;
import com.evnorex.ole.wrappers.office.automation.impl.ApplicationDispatchImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class QueryDispatchImpl extends ApplicationDispatchImpl implements QueryDispatch
{
    public QueryDispatchImpl()
    {
    }

    public QueryDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public QueryDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new QueryDispatchImpl(this);
    }

    public ResultItem find(Variant arg0, Variant arg1, Variant arg2) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }

    public com.evnorex.ole.automation.Window2 call1(BStr arg0, ShapeTypeEnum arg1, Variant arg2, Variant arg3) throws ComException
    {
        Window2Impl result = new Window2Impl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.Window2 call2(Variant arg0) throws ComException
    {
        Window2Impl result = new Window2Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void set1(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public com.evnorex.ole.automation.Window2 call3(BStr arg0, Variant arg1) throws ComException
    {
        Window2Impl result = new Window2Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.Window2 call4(Variant arg0) throws ComException
    {
        Window2Impl result = new Window2Impl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 get1() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown get2() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
