package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _OutlookBarShortcutsImpl extends IDispatchImpl
{
    public _OutlookBarShortcutsImpl()
    {
    }

    public _OutlookBarShortcutsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _OutlookBarShortcutsImpl(this);
    }
}
