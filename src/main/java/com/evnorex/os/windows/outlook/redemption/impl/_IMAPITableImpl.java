package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption._IMAPITable;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _IMAPITableImpl extends IDispatchImpl implements _IMAPITable
{
    public _IMAPITableImpl()
    {
    }

    public _IMAPITableImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _IMAPITableImpl(this);
    }
}
