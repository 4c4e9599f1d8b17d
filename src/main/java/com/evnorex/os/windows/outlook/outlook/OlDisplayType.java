package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlDisplayType extends ComEnumeration
{
    public OlDisplayType()
    {
    }

    public OlDisplayType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlDisplayType(this);
    }
}
