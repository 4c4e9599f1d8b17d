package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _CalendarSharingImpl extends IDispatchImpl
{
    public _CalendarSharingImpl()
    {
    }

    public _CalendarSharingImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _CalendarSharingImpl(this);
    }
}
