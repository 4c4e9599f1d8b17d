package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _SyncObjectImpl extends IDispatchImpl
{
    public _SyncObjectImpl()
    {
    }

    public _SyncObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _SyncObjectImpl(this);
    }
}
