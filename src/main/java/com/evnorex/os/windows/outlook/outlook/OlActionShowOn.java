package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlActionShowOn extends ComEnumeration
{
    public OlActionShowOn()
    {
    }

    public OlActionShowOn(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlActionShowOn(this);
    }
}
