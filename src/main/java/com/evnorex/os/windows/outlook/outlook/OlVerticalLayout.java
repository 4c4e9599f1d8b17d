package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlVerticalLayout extends ComEnumeration
{
    public OlVerticalLayout()
    {
    }

    public OlVerticalLayout(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlVerticalLayout(this);
    }
}
