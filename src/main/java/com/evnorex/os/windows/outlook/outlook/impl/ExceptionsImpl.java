package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class ExceptionsImpl extends IDispatchImpl
{
    public ExceptionsImpl()
    {
    }

    public ExceptionsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new ExceptionsImpl(this);
    }
}
