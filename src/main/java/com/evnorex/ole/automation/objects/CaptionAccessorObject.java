package com.evnorex.ole.automation.objects;

import com.evnorex.ole.automation.CaptionAccessor;
import com.evnorex.ole.automation.CollectionDispatch2;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.OptionEnum;
import com.evnorex.ole.automation.SheetView;
import com.evnorex.ole.automation.SiteApi;
import com.evnorex.ole.automation.WindowConstants;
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

public class CaptionAccessorObject extends IDispatchImpl implements CaptionAccessor
{
    public CaptionAccessorObject()
    {
    }

    public CaptionAccessorObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public CaptionAccessorObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new CaptionAccessorObject(this);
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLinked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPassword(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public CollectionDispatch2 getCollections() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getSheetName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetView getSheetView() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
        return null;
    }

    public SiteApi getSite() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public SheetView openView(WindowConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public void setFormat(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void refreshAll() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public SheetView getActiveView() throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool matches(BStr arg0, BStr arg1) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public BStr getFileName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OptionEnum getOption() throws ComException
    {
        OptionEnum result = new OptionEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetView getFirstView() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
        return null;
    }

    public DocumentDispatch3 openSection(BStr arg0, Variant arg1) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public SheetView createView(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }
}
