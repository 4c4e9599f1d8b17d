package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.interop.impl.IDateDispatchImpl;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.Document3;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Rows;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class Document3Impl extends IDispatchImpl implements Document3
{
    public Document3Impl()
    {
    }

    public Document3Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Document3Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Document3Impl(this);
    }

    public BStr getNameText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCategory(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Rows getFontObject() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentItem() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDateDispatch getPage() throws ComException
    {
        IDateDispatchImpl result = new IDateDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void hide() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public Window2 getCollection() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ReminderTime getBodyFormat() throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 getLineCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHtmlBody() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getContainerRef() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
    }

    public Date getDateStamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IApplicationDispatch getStyle() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDisplayText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
