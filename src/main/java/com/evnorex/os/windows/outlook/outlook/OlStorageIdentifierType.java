package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlStorageIdentifierType extends ComEnumeration
{
    public OlStorageIdentifierType()
    {
    }

    public OlStorageIdentifierType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlStorageIdentifierType(this);
    }
}
