package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class _UserDefinedPropertiesImpl extends IDispatchImpl
{
    public _UserDefinedPropertiesImpl()
    {
    }

    public _UserDefinedPropertiesImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new _UserDefinedPropertiesImpl(this);
    }
}
