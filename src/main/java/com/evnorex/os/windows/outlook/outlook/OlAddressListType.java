package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlAddressListType extends ComEnumeration
{
    public OlAddressListType()
    {
    }

    public OlAddressListType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlAddressListType(this);
    }
}
