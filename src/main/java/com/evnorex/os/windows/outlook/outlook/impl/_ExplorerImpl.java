package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _ExplorerImpl extends IDispatchImpl
{
    public _ExplorerImpl()
    {
    }

    public _ExplorerImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _ExplorerImpl(this);
    }
}
