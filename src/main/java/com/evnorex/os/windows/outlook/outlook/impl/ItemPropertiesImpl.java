package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class ItemPropertiesImpl extends IDispatchImpl
{
    public ItemPropertiesImpl()
    {
    }

    public ItemPropertiesImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new ItemPropertiesImpl(this);
    }
}
