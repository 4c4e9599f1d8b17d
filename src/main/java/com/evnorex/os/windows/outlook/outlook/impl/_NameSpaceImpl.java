package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.os.windows.outlook.outlook._NameSpace;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _NameSpaceImpl extends IDispatchImpl implements _NameSpace
{
    public _NameSpaceImpl()
    {
    }

    public _NameSpaceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _NameSpaceImpl(this);
    }
}
