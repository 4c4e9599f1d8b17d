package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class AddressListImpl extends IDispatchImpl
{
    public AddressListImpl()
    {
    }

    public AddressListImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new AddressListImpl(this);
    }
}
