package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlActionCopyLike extends ComEnumeration
{
    public OlActionCopyLike()
    {
    }

    public OlActionCopyLike(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlActionCopyLike(this);
    }
}
