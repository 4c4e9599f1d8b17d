package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class ConflictImpl extends IDispatchImpl
{
    public ConflictImpl()
    {
    }

    public ConflictImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new ConflictImpl(this);
    }
}
