package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _FoldersImpl extends IDispatchImpl
{
    public _FoldersImpl()
    {
    }

    public _FoldersImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _FoldersImpl(this);
    }
}
