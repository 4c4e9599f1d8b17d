package com.evnorex.os.windows.outlook.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class NumberingStyle extends ComEnumeration
{
    public NumberingStyle()
    {
    }

    public NumberingStyle(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new NumberingStyle(this);
    }
}
