package com.evnorex.ole.automation.objects;

import com.evnorex.ole.automation.ObjectCollection;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ObjectCollectionObject extends IDispatchImpl implements ObjectCollection
{
    public ObjectCollectionObject()
    {
    }

    public ObjectCollectionObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ObjectCollectionObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ObjectCollectionObject(this);
    }

    public void add(IUnknown arg0, Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void remove(IUnknown arg0, Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void addObjects(IUnknown[] arg0, Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void removeObjects(IUnknown[] arg0, Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }
}
