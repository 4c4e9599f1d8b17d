package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.NameProperty;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class NamePropertyImpl extends IDispatchImpl implements NameProperty
{
    public NamePropertyImpl()
    {
    }

    public NamePropertyImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public NamePropertyImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new NamePropertyImpl(this);
    }
}
