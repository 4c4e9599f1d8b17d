package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation.FrameApi;
import com.evnorex.ole.automation.LookupDispatch;
import com.evnorex.ole.automation.PropertyDispatch;
import com.evnorex.ole.automation.objectsB.PropertyDispatchImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class FrameApiImpl extends IDispatchImpl implements FrameApi
{
    public FrameApiImpl()
    {
    }

    public FrameApiImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public FrameApiImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new FrameApiImpl(this);
    }

    public PropertyDispatch getItemAt(Int32 arg0) throws ComException
    {
        PropertyDispatchImpl result = new PropertyDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public LookupDispatch getParentFrame() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public PropertyDispatch getChildAt(Int32 arg0) throws ComException
    {
        PropertyDispatchImpl result = new PropertyDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
