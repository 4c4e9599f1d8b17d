package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlObjectClass extends ComEnumeration
{
    public OlObjectClass()
    {
    }

    public OlObjectClass(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlObjectClass(this);
    }
}
