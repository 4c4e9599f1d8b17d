package com.evnorex.ole.automation2.impl;

import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.UInt32Param;
import com.evnorex.ole.automation2.ColorApi;
import com.evnorex.ole.automation2.Default;
import com.evnorex.ole.automation2.Pattern;
import com.evnorex.ole.wrappers.impl.DispatchImplBase;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ColorApiImpl extends IDispatchImpl implements ColorApi
{
    public ColorApiImpl()
    {
    }

    public ColorApiImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ColorApiImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ColorApiImpl(this);
    }

    public UInt32Param getForeColor() throws ComException
    {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DispatchConstants getBackColor() throws ComException
    {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setColorValue(UInt32Param arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public UInt32Param getLineColor() throws ComException
    {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setColors(DispatchConstants[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
    }

    public void addTransparent(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Default getGradient() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setGradient(Default arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setColor(DispatchConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isTransparent() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTransparent(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Pattern getShade() throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setColorFormat(UInt32Param arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setPattern(Pattern arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
