package com.evnorex.integration.office.ole.automation2.impl;

import com.evnorex.integration.office.ole.automation.impl.ShapeRangeObject;
import com.evnorex.ole.automation.Application;
import com.evnorex.ole.automation.ComDocumentApi;
import com.evnorex.ole.automation.DocumentCollection2;
import com.evnorex.ole.automation.DocumentWindow;
import com.evnorex.ole.automation.objectsB.DocumentApiImpl;
import com.evnorex.ole.automation.objectsB.DocumentWindowImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ApplicationImpl extends IDispatchImpl implements Application
{
    public ApplicationImpl()
    {
    }

    public ApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ApplicationImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ApplicationImpl(this);
    }

    public IUnknown getParent() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentWindow getActiveWindow() throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ComDocumentApi getSession() throws ComException
    {
        DocumentApiImpl result = new DocumentApiImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getNamespace() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentCollection2 getCollection() throws ComException
    {
        ShapeRangeObject result = new ShapeRangeObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentWindow getWindow(Variant arg0) throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentWindow getActiveWindowOrNull() throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentWindow openWindow(Variant arg0) throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentWindow getWindow() throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentWindow getActive() throws ComException
    {
        DocumentWindowImpl result = new DocumentWindowImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
