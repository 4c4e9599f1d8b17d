package com.evnorex.ole.automation.typelib.interfaces.impl;

import com.evnorex.ole.automation2.IFormApplication;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class FormApplicationImpl extends IDispatchImpl implements IFormApplication
{
    public FormApplicationImpl()
    {
    }

    public FormApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public FormApplicationImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new FormApplicationImpl(this);
    }
}
