package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlUserPropertyType extends ComEnumeration
{
    public OlUserPropertyType()
    {
    }

    public OlUserPropertyType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlUserPropertyType(this);
    }
}
