package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.integration.office.ole.automation.impl.ShapeRangeObject;
import com.evnorex.ole.automation.ComDocumentApi;
import com.evnorex.ole.automation.ContainerApi;
import com.evnorex.ole.automation.DocumentCollection2;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.FormDispatch;
import com.evnorex.ole.automation.objects.SectionObject;
import com.evnorex.ole.automation.objectsB.DocumentApiImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ContainerApiImpl extends IDispatchImpl implements ContainerApi
{
    public ContainerApiImpl()
    {
    }

    public ContainerApiImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ContainerApiImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ContainerApiImpl(this);
    }

    public DocumentDispatch3 getItemByVariant(Variant arg0) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getDocumentSection() throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ComDocumentApi getComApi() throws ComException
    {
        DocumentApiImpl result = new DocumentApiImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 findSection(Variant arg0) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 lookupSection(Variant arg0) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getActiveSection() throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getOwnerUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getFirstSection() throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getSectionFor(Variant arg0) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getLastSection() throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 getNamedSection(Variant arg0) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public DocumentCollection2 getSections() throws ComException
    {
        ShapeRangeObject result = new ShapeRangeObject();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getSectionCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void moveSection(Variant arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public DocumentDispatch3 findSectionByName(BStr arg0) throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public FormDispatch named(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public void setSectionValue(Int32 arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public DocumentDispatch3 getRootSection() throws ComException
    {
        SectionObject result = new SectionObject();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
