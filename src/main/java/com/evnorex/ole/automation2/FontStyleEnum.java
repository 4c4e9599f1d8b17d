/*
 * Holds one font style code as a COM enumeration value. The four named codes are 1 to 4, declared
 * out of numeric order: italic 1, bold 2, regular 3 and underline 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FontStyleEnum extends ComEnumeration{

    public static final int FontBold      = 2;
    public static final int FontUnderline = 4;
    public static final int FontItalic    = 1;
    public static final int FontRegular   = 3;


    public FontStyleEnum()
    {
        super();
    }

    public FontStyleEnum(long value)
    {
        super(value);
    }

    public FontStyleEnum(IntegerParameter valueHolder)
    {
        super(valueHolder);
    }

    @Override
    public Object clone()
    {
        return new FontStyleEnum(this);
    }
}
