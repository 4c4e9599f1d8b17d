package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IAttachments;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IAttachmentsImpl extends IDispatchImpl implements IAttachments
{
    public IAttachmentsImpl()
    {
    }

    public IAttachmentsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IAttachmentsImpl(this);
    }
}
