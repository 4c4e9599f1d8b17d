package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlDaysOfWeek extends ComEnumeration
{
    public OlDaysOfWeek()
    {
    }

    public OlDaysOfWeek(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlDaysOfWeek(this);
    }
}
