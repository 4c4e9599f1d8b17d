package com.evnorex.automation.interop.impl;

import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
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
import com.jniwrapper.win32.com.types.Date;

public class IDateDispatchImpl extends IDispatchImpl implements IDateDispatch
{
    public IDateDispatchImpl()
    {
    }

    public IDateDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IDateDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new IDateDispatchImpl(this);
    }

    public Variant getItem(Variant arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getValue(Variant arg0, Variant arg1) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IApplicationDispatch getApplication() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getByName(BStr arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setNamed(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public Variant getItemAt(Variant arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Variant getValues(Variant[] arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getNamed(BStr arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getText(Variant arg0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getElementType() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getSheet() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date adjustDate(Date arg0) throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Date getDate(Date arg0) throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }
}
