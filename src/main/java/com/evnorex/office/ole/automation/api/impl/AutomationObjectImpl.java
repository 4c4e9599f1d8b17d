package com.evnorex.office.ole.automation.api.impl;

import com.evnorex.ole.automation2.AutomationObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class AutomationObjectImpl extends IDispatchImpl implements AutomationObject
{
    public AutomationObjectImpl()
    {
    }

    public AutomationObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public AutomationObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new AutomationObjectImpl(this);
    }
}
