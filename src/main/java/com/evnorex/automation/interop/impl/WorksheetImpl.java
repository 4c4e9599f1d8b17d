package com.evnorex.automation.interop.impl;

import com.evnorex.automation.ole.api.Chart;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IHtmlDocumentView;
import com.evnorex.ole.automation2.SelectionDispatch4;
import com.evnorex.ole.automation2.impl.LineFormat;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WorksheetImpl extends IDispatchImpl implements IHtmlDocumentView
{
    public WorksheetImpl()
    {
    }

    public WorksheetImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WorksheetImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new WorksheetImpl(this);
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ApplicationDispatch5 getApplication() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Chart getChart() throws ComException
    {
        ChartImpl result = new ChartImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getBody() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IApplicationDispatch getFormat() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getLength() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SelectionDispatch4 getSelection() throws ComException
    {
        LineFormat result = new LineFormat();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
