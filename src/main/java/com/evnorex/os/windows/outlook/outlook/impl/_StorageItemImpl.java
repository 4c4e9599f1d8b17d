package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _StorageItemImpl extends IDispatchImpl
{
    public _StorageItemImpl()
    {
    }

    public _StorageItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _StorageItemImpl(this);
    }
}
