package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.office.types.DispatchConstants;
import com.evnorex.ole.automation2.Default;
import com.evnorex.ole.automation2.RangeDispatch;
import com.evnorex.ole.wrappers.impl.DispatchImplBase;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class RangeDispatchImpl extends IDispatchImpl implements RangeDispatch
{
    public RangeDispatchImpl()
    {
    }

    public RangeDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public RangeDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new RangeDispatchImpl(this);
    }

    public void setChildren(DispatchConstants[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {});
    }

    public void setKind(Default arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setChild(DispatchConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DispatchConstants getChild() throws ComException
    {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Default getKind() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }
}
