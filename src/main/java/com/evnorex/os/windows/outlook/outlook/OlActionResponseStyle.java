package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlActionResponseStyle extends ComEnumeration
{
    public OlActionResponseStyle()
    {
    }

    public OlActionResponseStyle(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlActionResponseStyle(this);
    }
}
