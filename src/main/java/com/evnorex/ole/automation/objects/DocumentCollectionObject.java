package com.evnorex.ole.automation.objects;

import com.evnorex.ole.automation.CollectionDispatch3;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.ItemAccessor;
import com.evnorex.ole.automation.NameApi;
import com.evnorex.ole.automation.PropertyDispatch2;
import com.evnorex.ole.automation.PropertyValue;
import com.evnorex.ole.automation.TextDispatch;
import com.evnorex.ole.automation.VariantValueDispatch;
import com.evnorex.ole.automation.impl.NameApiComObject;
import com.evnorex.ole.automation.impl.TextDispatchComObject;
import com.evnorex.ole.automation.impl.VariantValueDispatchImpl;
import com.evnorex.ole.automation.objectsB.ItemAccessorImpl;
import com.evnorex.ole.automation2.ItemCollection;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentCollectionObject extends IDispatchImpl implements DocumentCollection
{
    public DocumentCollectionObject()
    {
    }

    public DocumentCollectionObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentCollectionObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentCollectionObject(this);
    }

    public PropertyValue getFirstItem() throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {});
        return null;
    }

    public CollectionDispatch3 getLastItem() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
        return null;
    }

    public NameApi getPrevious() throws ComException
    {
        NameApiComObject result = new NameApiComObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TextDispatch getNext() throws ComException
    {
        TextDispatchComObject result = new TextDispatchComObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
    }

    public VariantValueDispatch getRange() throws ComException
    {
        VariantValueDispatchImpl result = new VariantValueDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PropertyDispatch2 getSelection() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public ItemCollection getCursor() throws ComException
    {
        ItemCollectionObject result = new ItemCollectionObject();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getSize() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PropertyDispatch2 getHead() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantValueDispatch getTail() throws ComException
    {
        VariantValueDispatchImpl result = new VariantValueDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PropertyDispatch2 getAt(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public ItemAccessor getMarker() throws ComException
    {
        ItemAccessorImpl result = new ItemAccessorImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PropertyDispatch2 getFooter() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
        return null;
    }

    public PropertyDispatch2 getHeader() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
        return null;
    }

    public PropertyDispatch2 getByIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public ItemCollection getCaret() throws ComException
    {
        ItemCollectionObject result = new ItemCollectionObject();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public NameApi getBody() throws ComException
    {
        NameApiComObject result = new NameApiComObject();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public NameApi getDefault() throws ComException
    {
        NameApiComObject result = new NameApiComObject();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public NameApi getActive() throws ComException
    {
        NameApiComObject result = new NameApiComObject();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
