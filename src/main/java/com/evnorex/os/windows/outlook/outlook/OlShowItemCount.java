package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlShowItemCount extends ComEnumeration
{
    public OlShowItemCount()
    {
    }

    public OlShowItemCount(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlShowItemCount(this);
    }
}
