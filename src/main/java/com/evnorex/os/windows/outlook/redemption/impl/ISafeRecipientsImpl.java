package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.ISafeRecipients;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class ISafeRecipientsImpl extends IDispatchImpl implements ISafeRecipients
{
    public ISafeRecipientsImpl()
    {
    }

    public ISafeRecipientsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new ISafeRecipientsImpl(this);
    }
}
