package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOAddressEntries;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IRDOAddressEntriesImpl extends IDispatchImpl implements IRDOAddressEntries
{
    public IRDOAddressEntriesImpl()
    {
    }

    public IRDOAddressEntriesImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IRDOAddressEntriesImpl(this);
    }
}
