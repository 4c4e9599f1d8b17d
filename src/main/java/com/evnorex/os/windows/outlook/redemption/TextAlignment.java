package com.evnorex.os.windows.outlook.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TextAlignment extends ComEnumeration
{
    public TextAlignment()
    {
    }

    public TextAlignment(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new TextAlignment(this);
    }
}
