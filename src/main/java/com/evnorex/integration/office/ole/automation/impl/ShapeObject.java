package com.evnorex.integration.office.ole.automation.impl;

import com.evnorex.ole.automation.ComDocumentApi;
import com.evnorex.ole.automation.DocumentApi;
import com.evnorex.ole.automation.ShapeApi;
import com.evnorex.ole.automation.objectsB.DocumentApiImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ShapeObject extends IDispatchImpl implements ShapeApi
{
    public ShapeObject()
    {
    }

    public ShapeObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ShapeObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ShapeObject(this);
    }

    public IDispatch getFillFormat() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getTextFrame() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getZOrder() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentApi getShapeByName(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public IUnknown getParentGroup() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getLineFormat() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getShapeType() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ComDocumentApi getShapeList() throws ComException
    {
        DocumentApiImpl result = new DocumentApiImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getShapeRange() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentApi addShape(Variant arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3});
        return null;
    }

    public void setZOrder(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentApi getShapeAt(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }
}
