package com.evnorex.integration.ole.automation.types.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class AutomationObject extends IDispatchImpl
{
    public AutomationObject()
    {
    }

    public AutomationObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public AutomationObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new AutomationObject(this);
    }
}
