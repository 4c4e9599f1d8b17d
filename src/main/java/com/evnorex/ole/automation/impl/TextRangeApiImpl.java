package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.TextRange;
import com.evnorex.ole.automation.TextRangeApi;
import com.evnorex.ole.automation.ViewType;
import com.evnorex.ole.automation.objects.SectionObject;
import com.evnorex.ole.automation.objects.TextRangeObject;
import com.evnorex.ole.automation.objectsB.Document2Impl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TextRangeApiImpl extends SectionObject implements TextRangeApi
{
    public TextRangeApiImpl()
    {
    }

    public TextRangeApiImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TextRangeApiImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TextRangeApiImpl(this);
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setLength(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public TextRange getRange() throws ComException
    {
        TextRangeObject result = new TextRangeObject();
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void applyRanges(IDispatch[] arg0, ViewType arg1) throws ComException
    {
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void setStart(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(176, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public TextRange getRangeCopy() throws ComException
    {
        TextRangeObject result = new TextRangeObject();
        invokeStandardVirtualMethod(177, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(178, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 getItem(Int32 arg0) throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(179, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 getFlags() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(180, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void replaceText(BStr arg0, BStr arg1, BStr arg2) throws ComException
    {
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
    }

    public void applyRange(IDispatch arg0, ViewType arg1) throws ComException
    {
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public BStr getTextValue() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTarget(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
