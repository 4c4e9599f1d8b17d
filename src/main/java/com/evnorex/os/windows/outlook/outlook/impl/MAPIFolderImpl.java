package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class MAPIFolderImpl extends IDispatchImpl
{
    public MAPIFolderImpl()
    {
    }

    public MAPIFolderImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new MAPIFolderImpl(this);
    }
}
