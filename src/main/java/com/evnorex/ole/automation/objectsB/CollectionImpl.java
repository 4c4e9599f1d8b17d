package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.CollectionApi;
import com.evnorex.ole.automation.ControlProperties;
import com.evnorex.ole.automation.impl.ControlPropertiesComObject;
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

public class CollectionImpl extends IDispatchImpl implements CollectionApi
{
    public CollectionImpl()
    {
    }

    public CollectionImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public CollectionImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new CollectionImpl(this);
    }

    public void removeItem(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ControlProperties addItem(IDispatch arg0) throws ComException
    {
        ControlPropertiesComObject result = new ControlPropertiesComObject();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public ControlProperties findItem(Variant arg0) throws ComException
    {
        ControlPropertiesComObject result = new ControlPropertiesComObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 getSize() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ControlProperties getItemByVariant(Variant arg0) throws ComException
    {
        ControlPropertiesComObject result = new ControlPropertiesComObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public ControlProperties addItems(IDispatch[] arg0) throws ComException
    {
        ControlPropertiesComObject result = new ControlPropertiesComObject();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public IUnknown getEnumerator() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
