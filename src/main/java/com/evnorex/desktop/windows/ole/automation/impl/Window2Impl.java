package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation.ShapeTypeEnum;
import com.evnorex.ole.automation.Window2;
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

public class Window2Impl extends IDispatchImpl implements Window2
{
    public Window2Impl()
    {
    }

    public Window2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Window2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Window2Impl(this);
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ShapeTypeEnum getPane() throws ComException
    {
        ShapeTypeEnum result = new ShapeTypeEnum();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCaption(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Variant getArguments() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isFullScreen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {});
    }

    public VariantBool isMaximized() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setOptions(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool getVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getStatus() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLocation() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setMaximized(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
