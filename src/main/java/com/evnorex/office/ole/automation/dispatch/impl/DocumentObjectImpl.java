package com.evnorex.office.ole.automation.dispatch.impl;

import com.evnorex.integration.office.ole.automation.impl.ShapeRangeObject;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DocumentCollection2;
import com.evnorex.ole.automation.DocumentObject;
import com.evnorex.ole.automation.objectsB.Document2Impl;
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
import com.jniwrapper.win32.com.types.Date;

public class DocumentObjectImpl extends IDispatchImpl implements DocumentObject
{
    public DocumentObjectImpl()
    {
    }

    public DocumentObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentObjectImpl(this);
    }

    public Int32 getLeftOffset() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getTitle() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRange(Variant arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public BStr formatDate(Date arg0, Int32 arg1, Variant arg2) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLevel(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Variant getValueOf(Variant arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKey() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setKind(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
    }

    public Int32 getFlags() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentCollection2 getCollection() throws ComException
    {
        ShapeRangeObject result = new ShapeRangeObject();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setKey(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Document2 getDocument() throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool compare(Variant arg0, Variant arg1) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getLevel() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isValid() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDescription(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
