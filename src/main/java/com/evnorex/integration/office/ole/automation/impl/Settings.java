package com.evnorex.integration.office.ole.automation.impl;

import com.evnorex.ole.automation.ExtendedInterface;
import com.evnorex.ole.automation.objects.ExtendedBaseObject;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class Settings extends ExtendedBaseObject implements ExtendedInterface
{
    public Settings()
    {
    }

    public Settings(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Settings(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Settings(this);
    }
}
