package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOAddressEntry;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IRDOAddressEntryImpl extends IDispatchImpl implements IRDOAddressEntry
{
    public IRDOAddressEntryImpl()
    {
    }

    public IRDOAddressEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IRDOAddressEntryImpl(this);
    }
}
