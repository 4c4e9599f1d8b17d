package com.evnorex.platform.win32.ole.automation.impl;

import com.evnorex.ole.automation.Format;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class FormatObject extends IDispatchImpl implements Format
{
    public FormatObject()
    {
    }

    public FormatObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public FormatObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new FormatObject(this);
    }
}
