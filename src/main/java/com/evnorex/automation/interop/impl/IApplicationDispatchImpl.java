package com.evnorex.automation.interop.impl;

import com.evnorex.ole.automation2.impl.Format;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class IApplicationDispatchImpl extends Format
{
    public IApplicationDispatchImpl()
    {
    }

    public IApplicationDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new IApplicationDispatchImpl(this);
    }
}
