package com.evnorex.ole.automation.typelib.interfaces.impl;

import com.evnorex.ole.automation2.IBuilderApplication;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class BuilderApplicationImpl extends IDispatchImpl implements IBuilderApplication
{
    public BuilderApplicationImpl()
    {
    }

    public BuilderApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public BuilderApplicationImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new BuilderApplicationImpl(this);
    }
}
