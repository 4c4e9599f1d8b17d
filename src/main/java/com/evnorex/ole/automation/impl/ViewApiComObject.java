package com.evnorex.ole.automation.impl;

import com.evnorex.integration.office.ole.automation.impl.ShapeRangeObject;
import com.evnorex.ole.automation.AlignEnum;
import com.evnorex.ole.automation.DocumentCollection2;
import com.evnorex.ole.automation.ViewApi;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ViewApiComObject extends IDispatchImpl implements ViewApi
{
    public ViewApiComObject()
    {
    }

    public ViewApiComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ViewApiComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ViewApiComObject(this);
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCaption(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getName2() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTag() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isMaximized() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch getOwner() throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTag(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isActive() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHint(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFont(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getHint() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFont() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getWidth() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHeight(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Variant getCell(Int32 arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 getRowCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSource(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getColumnCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAddress() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getLeft() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {});
    }

    public Int32 getTop() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {});
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {});
    }

    public void setLeft(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void open() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
    }

    public AlignEnum getParentSite() throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTop(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getUrl() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentCollection2 getSelection() throws ComException
    {
        ShapeRangeObject result = new ShapeRangeObject();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getZoom() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCellValue(Int32 arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public Int32 getIndex() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void removeAt(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void show() throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {});
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
