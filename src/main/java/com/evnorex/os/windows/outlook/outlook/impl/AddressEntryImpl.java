package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class AddressEntryImpl extends IDispatchImpl
{
    public AddressEntryImpl()
    {
    }

    public AddressEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new AddressEntryImpl(this);
    }
}
