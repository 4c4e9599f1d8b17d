package com.evnorex.os.windows.outlook.office.impl;

import com.evnorex.os.windows.outlook.office.CommandBar;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class CommandBarImpl extends IDispatchImpl implements CommandBar
{
    public CommandBarImpl()
    {
    }

    public CommandBarImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new CommandBarImpl(this);
    }
}
