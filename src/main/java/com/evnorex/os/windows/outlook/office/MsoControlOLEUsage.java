package com.evnorex.os.windows.outlook.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class MsoControlOLEUsage extends ComEnumeration
{
    public MsoControlOLEUsage()
    {
    }

    public MsoControlOLEUsage(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new MsoControlOLEUsage(this);
    }
}
