package com.evnorex.ole.automation.interop.api.impl;

import com.evnorex.automation.ole.api.Items;
import com.evnorex.automation.ole.api.Window3;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WindowImpl3 extends IDispatchImpl implements Window3
{
    public WindowImpl3()
    {
    }

    public WindowImpl3(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WindowImpl3(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new WindowImpl3(this);
    }

    public IDispatch getDocument() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
    }

    public Items getItems() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public void dismiss() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
    }

    public Int32 getHandle() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
