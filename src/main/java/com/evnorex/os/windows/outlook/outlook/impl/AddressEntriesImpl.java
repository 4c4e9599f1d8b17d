package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class AddressEntriesImpl extends IDispatchImpl
{
    public AddressEntriesImpl()
    {
    }

    public AddressEntriesImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new AddressEntriesImpl(this);
    }
}
