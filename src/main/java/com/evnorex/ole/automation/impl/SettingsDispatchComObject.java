package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.SettingsDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class SettingsDispatchComObject extends IDispatchImpl implements SettingsDispatch
{
    public SettingsDispatchComObject()
    {
    }

    public SettingsDispatchComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public SettingsDispatchComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new SettingsDispatchComObject(this);
    }
}
