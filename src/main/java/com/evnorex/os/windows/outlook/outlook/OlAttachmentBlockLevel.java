package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlAttachmentBlockLevel extends ComEnumeration
{
    public OlAttachmentBlockLevel()
    {
    }

    public OlAttachmentBlockLevel(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new OlAttachmentBlockLevel(this);
    }
}
