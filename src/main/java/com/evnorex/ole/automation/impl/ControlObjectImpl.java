package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ControlObject;
import com.evnorex.ole.automation.objects.ExtendedBaseObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ControlObjectImpl extends ExtendedBaseObject implements ControlObject
{
    public ControlObjectImpl()
    {
    }

    public ControlObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ControlObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ControlObjectImpl(this);
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
