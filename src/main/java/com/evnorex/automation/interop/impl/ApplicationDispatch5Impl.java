package com.evnorex.automation.interop.impl;

import com.evnorex.office.ole.automation.library.impl.SheetsDispatchImpl;
import com.evnorex.ole.automation.interop.typelib.impl.WindowDispatch5Impl;
import com.evnorex.ole.automation2.ApplicationDispatch4;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.AutomationInterface;
import com.evnorex.ole.automation2.CellApi;
import com.evnorex.ole.automation2.ChartTypeEnum;
import com.evnorex.ole.automation2.DocumentDispatch3;
import com.evnorex.ole.automation2.FrameDispatch3;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IChartDispatch;
import com.evnorex.ole.automation2.IDocumentDispatch;
import com.evnorex.ole.automation2.OpenModeEnum;
import com.evnorex.ole.automation2.ParagraphDispatch;
import com.evnorex.ole.automation2.ShapeTypeEnum;
import com.evnorex.ole.automation2.SheetRange;
import com.evnorex.ole.automation2.SheetsDispatch;
import com.evnorex.ole.automation2.ViewModeEnum;
import com.evnorex.ole.automation2.WindowDispatch4;
import com.evnorex.ole.automation2.WindowDispatch5;
import com.evnorex.ole.automation2.WorkbookDispatch3;
import com.evnorex.ole.automation2.impl.WorkbookDispatch3Impl;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ApplicationDispatch5Impl extends IDispatchImpl implements ApplicationDispatch5
{
    public ApplicationDispatch5Impl()
    {
    }

    public ApplicationDispatch5Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ApplicationDispatch5Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ApplicationDispatch5Impl(this);
    }

    public ViewModeEnum getViewMode() throws ComException
    {
        ViewModeEnum result = new ViewModeEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool matches(BStr arg0, BStr arg1) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDocumentDispatch openDocument(BStr arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3});
        return null;
    }

    public void setActiveDocument(IDocumentDispatch arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IApplicationDispatch getFormatObject() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch3 getWorkbooks() throws ComException
    {
        WorkbookDispatch3Impl result = new WorkbookDispatch3Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ParagraphDispatch getParagraph(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public BStr getVersion() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public IDispatch getObject(BStr arg0, Variant arg1) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public void open(Variant arg0, OpenModeEnum arg1) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void setDocuments(IDocumentDispatch[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {});
    }

    public ChartTypeEnum getDocuments() throws ComException
    {
        ChartTypeEnum result = new ChartTypeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDocumentDispatch getActiveDocument() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
        return null;
    }

    public IUnknown getUnknownObject() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetsDispatch getSelection() throws ComException
    {
        SheetsDispatchImpl result = new SheetsDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDocumentDispatch getDocument(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public DocumentDispatch3 getParent() throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
        return null;
    }

    public IChartDispatch getChart(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public IDocumentDispatch getDocument(ParagraphDispatch arg0, ShapeTypeEnum arg1) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch4 getApplication(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public WindowDispatch4 getActiveWindow() throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {});
        return null;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch4 getApplication() throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
        return null;
    }

    public ParagraphDispatch getParagraph() throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetRange getRange(Variant arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public WindowDispatch5 getWindowDispatch() throws ComException
    {
        WindowDispatch5Impl result = new WindowDispatch5Impl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void quit() throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {});
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public FrameDispatch3 getWindows() throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {});
        return null;
    }

    public IDocumentDispatch getDocument(ShapeTypeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public void setDocument(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setName(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ApplicationDispatch5 getParentApplication() throws ComException
    {
        com.evnorex.automation.interop.impl.ApplicationDispatch5Impl result = new com.evnorex.automation.interop.impl.ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDocumentPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CellApi getCell() throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {});
        return null;
    }

    public IDispatch getObject(BStr arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void open(Variant arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3});
    }

    public HtmlElementTypeEnum getWindowInfo() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDocumentDispatch getDocument(ParagraphDispatch[] arg0, ShapeTypeEnum arg1) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public AutomationInterface getInterface() throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {});
        return null;
    }

    public ParagraphDispatch findParagraph(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }
}
