package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlAddressEntryUserType extends ComEnumeration
{
    public OlAddressEntryUserType()
    {
    }

    public OlAddressEntryUserType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlAddressEntryUserType(this);
    }
}
