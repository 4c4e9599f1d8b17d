package com.evnorex.integration.office.ole.automation.impl;

import com.evnorex.ole.automation.CollectionEntry;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DocumentCollection2;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.DocumentView;
import com.evnorex.ole.automation.DocumentWindow;
import com.evnorex.ole.automation.ItemObject;
import com.evnorex.ole.automation.OlItemType;
import com.evnorex.ole.automation.Tab;
import com.evnorex.ole.automation.TextFrame;
import com.evnorex.ole.automation.WindowConstants;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.evnorex.ole.automation.WorksheetDocument;
import com.evnorex.ole.automation.impl.DocumentDispatch2Impl;
import com.evnorex.ole.automation.objects.SectionObject;
import com.evnorex.ole.automation.objects.TextFrameObject;
import com.evnorex.ole.automation.objectsB.Document2Impl;
import com.evnorex.ole.automation.objectsB.DocumentWindowImpl;
import com.evnorex.ole.automation.objectsB.TabImpl;
import com.evnorex.ole.automation2.DocumentDispatch2;
import com.evnorex.ole.wrappers.office.automation.impl.DocumentViewImpl;
import com.evnorex.windows.ole.automation.typelib.impl.WorksheetDocumentImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ShapeRangeObject extends IDispatchImpl implements DocumentCollection2
{
    public ShapeRangeObject()
    {
    }

    public ShapeRangeObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ShapeRangeObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ShapeRangeObject(this);
    }

    public CollectionEntry getFirst() throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPosition(Int32 arg0, Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public Document2 getDocument() throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void attach(IUnknown arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentDispatch3 open(BStr arg0, VariantBool arg1) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public DocumentDispatch2 getActive() throws ComException
    {
        DocumentDispatch2Impl result = new DocumentDispatch2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 openWithOptions(BStr arg0, Variant arg1, Variant arg2) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public ItemObject openFull(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4});
        return null;
    }

    public WorkbookDispatch getWorkbook(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemObject getItemByName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Tab getTabs() throws ComException
    {
        TabImpl result = new TabImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorksheetDocument getWorksheet() throws ComException
    {
        WorksheetDocumentImpl result = new WorksheetDocumentImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void run(BStr arg0, BStr arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4, arg5 == null ? PTR_NULL : (Parameter) (Object) arg5});
    }

    public TextFrame getTextFrame() throws ComException
    {
        TextFrameObject result = new TextFrameObject();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OlItemType getItemType() throws ComException
    {
        OlItemType result = new OlItemType();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPair(BStr arg0, BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public VariantBool contains(BStr arg0, BStr arg1) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public ItemObject getByConstant(WindowConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public VariantBool isEmpty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 getDocument(BStr arg0, Variant arg1) throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 openNamed(BStr arg0, Variant arg1, Variant arg2) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public DocumentView createView(BStr arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException
    {
        DocumentViewImpl result = new DocumentViewImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4, new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addAll(IUnknown[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
    }

    public Document2 getCurrent() throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemObject getByIndexAndState(Variant arg0, WindowConstants arg1) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public WorkbookDispatch getWorkbookByName(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addItems(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4, arg5 == null ? PTR_NULL : (Parameter) (Object) arg5});
    }

    public DocumentWindow getWindow(BStr arg0, Variant arg1) throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public void remove(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {});
    }

    public ItemObject lookup(BStr arg0, Variant arg1, Variant arg2) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }
}
