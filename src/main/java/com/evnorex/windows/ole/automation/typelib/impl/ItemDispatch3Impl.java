package com.evnorex.windows.ole.automation.typelib.impl;

import com.evnorex.ole.automation.ContainerView;
import com.evnorex.ole.automation.ItemDispatch3;
import com.evnorex.ole.automation.TypeEnum;
import com.evnorex.ole.automation.impl.ContainerViewImpl;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ItemDispatch3Impl extends IDispatchImpl implements ItemDispatch3
{
    public ItemDispatch3Impl()
    {
    }

    public ItemDispatch3Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ItemDispatch3Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ItemDispatch3Impl(this);
    }

    public BStr get1() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ContainerView get2() throws ComException
    {
        ContainerViewImpl result = new ContainerViewImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ContainerView call1(TypeEnum arg0) throws ComException
    {
        ContainerViewImpl result = new ContainerViewImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void set1(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void run1() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
    }
}
