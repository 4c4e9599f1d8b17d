package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class ItemPropertyImpl extends IDispatchImpl
{
    public ItemPropertyImpl()
    {
    }

    public ItemPropertyImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new ItemPropertyImpl(this);
    }
}
