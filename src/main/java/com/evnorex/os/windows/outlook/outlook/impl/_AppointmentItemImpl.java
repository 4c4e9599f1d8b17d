package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _AppointmentItemImpl extends IDispatchImpl
{
    public _AppointmentItemImpl()
    {
    }

    public _AppointmentItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _AppointmentItemImpl(this);
    }
}
