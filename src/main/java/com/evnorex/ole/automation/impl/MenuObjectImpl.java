package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.MenuObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class MenuObjectImpl extends IDispatchImpl implements MenuObject
{
    public MenuObjectImpl()
    {
    }

    public MenuObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public MenuObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new MenuObjectImpl(this);
    }
}
