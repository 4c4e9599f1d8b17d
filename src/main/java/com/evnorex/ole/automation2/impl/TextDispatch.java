package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.interop.impl.WorkbookImpl;
import com.evnorex.automation.ole.api.Workbook;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.ExportMode;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDocumentDispatch;
import com.evnorex.ole.automation2.ItemDispatch;
import com.evnorex.ole.automation2.Range2;
import com.evnorex.ole.automation2.SizeModeEnum;
import com.evnorex.ole.automation2.TextAlignment;
import com.evnorex.ole.automation2.TextHeight;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TextDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.TextDispatch
{
    public TextDispatch()
    {
    }

    public TextDispatch(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TextDispatch(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TextDispatch(this);
    }

    public void exportTo(ExportMode arg0, VariantBool arg1) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public ItemDispatch getChild() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
        return null;
    }

    public Workbook getWorkbook() throws ComException
    {
        WorkbookImpl result = new WorkbookImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRanges(IDocumentDispatch[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
    }

    public TextAlignment getAlignment() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public void removeRanges(IDocumentDispatch[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
    }

    public Range2 getFormat() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public ApplicationDispatch5 getFont() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getSettings() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAlignment(TextAlignment arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setRange(IDocumentDispatch arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDocumentDispatch getItem() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 getWidth() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TextHeight getHeight() throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setWidth(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setRangeItems(IDocumentDispatch[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
    }

    public Int32 getLength() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {});
    }

    public IApplicationDispatch getShape() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getOwnerDocument() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getValue() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getOwnerApp() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool containsAll(IDocumentDispatch[] arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void select() throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {});
    }

    public void removeRange(IDocumentDispatch arg0) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHeight(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setLength(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setName(BStr arg0, SizeModeEnum arg1) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public VariantBool isExportable(ExportMode arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void deselect() throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {});
    }

    public void setCount(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool contains(IDocumentDispatch arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 getPosition() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void add(IDocumentDispatch arg0) throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
