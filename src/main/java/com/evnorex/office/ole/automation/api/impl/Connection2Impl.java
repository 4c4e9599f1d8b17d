package com.evnorex.office.ole.automation.api.impl;

import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;
import com.evnorex.ole.automation.objects.ItemCollectionObject;
import com.evnorex.ole.automation2.Connection2;
import com.evnorex.ole.automation2.Default;
import com.evnorex.ole.automation2.FlagEnum2;
import com.evnorex.ole.automation2.ItemCollection;
import com.evnorex.ole.wrappers.impl.DispatchImpl;
import com.evnorex.ole.wrappers.impl.DispatchImplBase;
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

public class Connection2Impl extends IDispatchImpl implements Connection2
{
    public Connection2Impl()
    {
    }

    public Connection2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Connection2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Connection2Impl(this);
    }

    public ItemCollection getItems() throws ComException
    {
        ItemCollectionObject result = new ItemCollectionObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public UInt32Param getApplication() throws ComException
    {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Default getFormat() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setItems(ItemCollection arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setParent(UInt32Param arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setOwner(UInt32Param arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setStyle(DispatchConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setRange(FlagEnum2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public FlagEnum2 getRange() throws ComException
    {
        FlagEnum2 result = new FlagEnum2();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DispatchConstants getStyle() throws ComException
    {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DispatchConstantsAlt getContainer() throws ComException
    {
        DispatchImpl result = new DispatchImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStyles(DispatchConstants[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {});
    }

    public Variant getValue() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFormat(Default arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public UInt32Param getParentNode() throws ComException
    {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
