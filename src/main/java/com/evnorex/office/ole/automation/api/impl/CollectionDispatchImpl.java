package com.evnorex.office.ole.automation.api.impl;

import com.evnorex.office.types.DispatchConstants;
import com.evnorex.ole.automation2.CollectionDispatch;
import com.evnorex.ole.automation2.Default;
import com.evnorex.ole.wrappers.impl.DispatchImplBase;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class CollectionDispatchImpl extends IDispatchImpl implements CollectionDispatch
{
    public CollectionDispatchImpl()
    {
    }

    public CollectionDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public CollectionDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new CollectionDispatchImpl(this);
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DispatchConstants getItem() throws ComException
    {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDefault(Default arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Default getDefault() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setItems(DispatchConstants[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
    }

    public void setItem(DispatchConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isEmpty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
