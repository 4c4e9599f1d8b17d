package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _ExchangeUserImpl extends IDispatchImpl
{
    public _ExchangeUserImpl()
    {
    }

    public _ExchangeUserImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _ExchangeUserImpl(this);
    }
}
