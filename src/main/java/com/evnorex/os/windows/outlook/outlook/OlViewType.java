package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlViewType extends ComEnumeration
{
    public OlViewType()
    {
    }

    public OlViewType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlViewType(this);
    }
}
