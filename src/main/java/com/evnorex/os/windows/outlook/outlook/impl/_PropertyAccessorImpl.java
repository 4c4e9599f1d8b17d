package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _PropertyAccessorImpl extends IDispatchImpl
{
    public _PropertyAccessorImpl()
    {
    }

    public _PropertyAccessorImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _PropertyAccessorImpl(this);
    }
}
