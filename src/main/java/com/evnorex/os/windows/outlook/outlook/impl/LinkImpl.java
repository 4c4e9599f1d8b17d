package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class LinkImpl extends IDispatchImpl
{
    public LinkImpl()
    {
    }

    public LinkImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new LinkImpl(this);
    }
}
