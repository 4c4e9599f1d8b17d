package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ControlProperties;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ControlPropertiesComObject extends IDispatchImpl implements ControlProperties
{
    public ControlPropertiesComObject()
    {
    }

    public ControlPropertiesComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ControlPropertiesComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ControlPropertiesComObject(this);
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
