package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ContainerView;
import com.evnorex.ole.automation.TypeEnum;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ContainerViewImpl extends IDispatchImpl implements ContainerView
{
    public ContainerViewImpl()
    {
    }

    public ContainerViewImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ContainerViewImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ContainerViewImpl(this);
    }

    public TypeEnum getKind() throws ComException
    {
        TypeEnum result = new TypeEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
