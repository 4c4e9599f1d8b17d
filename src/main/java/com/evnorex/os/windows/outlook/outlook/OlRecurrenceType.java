package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlRecurrenceType extends ComEnumeration
{
    public OlRecurrenceType()
    {
    }

    public OlRecurrenceType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlRecurrenceType(this);
    }
}
