package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOSession;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IRDOSessionImpl extends IDispatchImpl implements IRDOSession
{
    public IRDOSessionImpl()
    {
    }

    public IRDOSessionImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IRDOSessionImpl(this);
    }
}
