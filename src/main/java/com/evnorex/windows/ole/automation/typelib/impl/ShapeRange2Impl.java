package com.evnorex.windows.ole.automation.typelib.impl;

import com.evnorex.client.windows.ole.automation2.impl.RangeClass2Impl;
import com.evnorex.desktop.windows.ole.automation.impl.FolderDispatchImpl;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.FlagDispatch;
import com.evnorex.ole.automation.FolderDispatch;
import com.evnorex.ole.automation.ItemObject;
import com.evnorex.ole.automation.SelectionDispatch2;
import com.evnorex.ole.automation.ShapeRange2;
import com.evnorex.ole.automation.objects.CaptionAccessorObject;
import com.evnorex.ole.automation.objects.SectionObject;
import com.evnorex.ole.automation.objectsB.Document2Impl;
import com.evnorex.ole.automation2.SelectionDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ShapeRange2Impl extends CaptionAccessorObject implements ShapeRange2
{
    public ShapeRange2Impl()
    {
    }

    public ShapeRange2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ShapeRange2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ShapeRange2Impl(this);
    }

    public SelectionDispatch2 getFill() throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getItemRange(Variant arg0, Variant arg1) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public ItemObject getShape(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public FlagDispatch getLine() throws ComException
    {
        FlagDispatchImpl result = new FlagDispatchImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 getTextFrame() throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SelectionDispatch getShadow() throws ComException
    {
        RangeClass2Impl result = new RangeClass2Impl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FolderDispatch getTable() throws ComException
    {
        FolderDispatchImpl result = new FolderDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
