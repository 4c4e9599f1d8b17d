package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlActionReplyStyle extends ComEnumeration
{
    public OlActionReplyStyle()
    {
    }

    public OlActionReplyStyle(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlActionReplyStyle(this);
    }
}
