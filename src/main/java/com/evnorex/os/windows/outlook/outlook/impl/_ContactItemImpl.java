package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _ContactItemImpl extends IDispatchImpl
{
    public _ContactItemImpl()
    {
    }

    public _ContactItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _ContactItemImpl(this);
    }
}
