package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.AutomationApi;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class AutomationApiComObject extends IDispatchImpl implements AutomationApi
{
    public AutomationApiComObject()
    {
    }

    public AutomationApiComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public AutomationApiComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new AutomationApiComObject(this);
    }
}
