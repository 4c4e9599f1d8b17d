package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlOutlookBarViewType extends ComEnumeration
{
    public OlOutlookBarViewType()
    {
    }

    public OlOutlookBarViewType(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlOutlookBarViewType(this);
    }
}
