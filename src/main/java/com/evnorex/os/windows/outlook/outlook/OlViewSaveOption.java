package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlViewSaveOption extends ComEnumeration
{
    public OlViewSaveOption()
    {
    }

    public OlViewSaveOption(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlViewSaveOption(this);
    }
}
