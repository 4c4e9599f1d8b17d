package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IAddressEntry;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IAddressEntryImpl extends IDispatchImpl implements IAddressEntry
{
    public IAddressEntryImpl()
    {
    }

    public IAddressEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IAddressEntryImpl(this);
    }
}
