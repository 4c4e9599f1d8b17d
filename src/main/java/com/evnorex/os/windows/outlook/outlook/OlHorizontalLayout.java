package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlHorizontalLayout extends ComEnumeration
{
    public OlHorizontalLayout()
    {
    }

    public OlHorizontalLayout(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlHorizontalLayout(this);
    }
}
