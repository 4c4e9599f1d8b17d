package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOFolder;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IRDOFolderImpl extends IDispatchImpl implements IRDOFolder
{
    public IRDOFolderImpl()
    {
    }

    public IRDOFolderImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IRDOFolderImpl(this);
    }
}
