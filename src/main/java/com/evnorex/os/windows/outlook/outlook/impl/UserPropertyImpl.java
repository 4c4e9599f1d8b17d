package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class UserPropertyImpl extends IDispatchImpl
{
    public UserPropertyImpl()
    {
    }

    public UserPropertyImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new UserPropertyImpl(this);
    }
}
