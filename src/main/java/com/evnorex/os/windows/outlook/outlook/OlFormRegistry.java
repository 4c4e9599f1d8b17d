package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlFormRegistry extends ComEnumeration
{
    public OlFormRegistry()
    {
    }

    public OlFormRegistry(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlFormRegistry(this);
    }
}
