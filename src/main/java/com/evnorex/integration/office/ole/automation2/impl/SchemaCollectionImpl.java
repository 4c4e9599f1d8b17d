package com.evnorex.integration.office.ole.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.ComObjectInterfaceI;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.SchemaCollection;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class SchemaCollectionImpl extends IDispatchImpl implements SchemaCollection
{
    public SchemaCollectionImpl()
    {
    }

    public SchemaCollectionImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public SchemaCollectionImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new SchemaCollectionImpl(this);
    }

    public ApplicationDispatch5 getRootFolder() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IApplicationDispatch getPropertySet() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ErrorCode getRules() throws ComException
    {
        ErrorCode result = new ErrorCode();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ComObjectInterfaceI getSchemaList() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public Window2 getListItems() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
        return null;
    }

    public void addSchemas(ComObjectInterfaceI[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public void addSchema(ComObjectInterfaceI arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getSourceObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
