package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _ExchangeDistributionListImpl extends IDispatchImpl
{
    public _ExchangeDistributionListImpl()
    {
    }

    public _ExchangeDistributionListImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _ExchangeDistributionListImpl(this);
    }
}
