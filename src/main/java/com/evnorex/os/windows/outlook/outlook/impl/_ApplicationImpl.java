package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.os.windows.outlook.outlook._Application;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _ApplicationImpl extends IDispatchImpl implements _Application
{
    public _ApplicationImpl()
    {
    }

    public _ApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _ApplicationImpl(this);
    }
}
