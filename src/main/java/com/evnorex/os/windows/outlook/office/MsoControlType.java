package com.evnorex.os.windows.outlook.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class MsoControlType extends ComEnumeration
{
    public MsoControlType()
    {
    }

    public MsoControlType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new MsoControlType(this);
    }
}
