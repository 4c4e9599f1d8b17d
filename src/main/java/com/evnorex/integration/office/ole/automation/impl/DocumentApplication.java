package com.evnorex.integration.office.ole.automation.impl;

import com.evnorex.office.ole.automation.dispatch.impl.DocumentObjectImpl;
import com.evnorex.ole.automation.ComDocumentApi;
import com.evnorex.ole.automation.DocumentCollection2;
import com.evnorex.ole.automation.DocumentObject;
import com.evnorex.ole.automation.WorkbookView;
import com.evnorex.ole.automation.objectsB.DocumentApiImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentApplication extends IDispatchImpl implements WorkbookView
{
    public DocumentApplication()
    {
    }

    public DocumentApplication(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentApplication(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentApplication(this);
    }

    public DocumentObject getWindow() throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentObject getActiveSheet() throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentObject openFile(BStr arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public IUnknown getSource() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool compare(Variant arg0, Variant arg1) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public DocumentObject getRange(Variant arg0) throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentObject getItem(Variant arg0) throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentObject getNext() throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {});
    }

    public DocumentCollection2 getPanes() throws ComException
    {
        ShapeRangeObject result = new ShapeRangeObject();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentObject findItem(Variant arg0) throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public ComDocumentApi getDocument() throws ComException
    {
        DocumentApiImpl result = new DocumentApiImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentObject getSelection() throws ComException
    {
        DocumentObjectImpl result = new DocumentObjectImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getOwner() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
