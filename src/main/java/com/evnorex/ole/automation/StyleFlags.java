/*
 * Wraps a font style enumeration value passed to and from COM.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StyleFlags extends ComEnumeration
{

    public static final int STYLE_BOLD = 1;

    /**
     * Equals STYLE_BOLD | STYLE_ITALIC (1 | 2 = 3), so the combined style is the OR of the two
     * single bits.
     */
    public static final int STYLE_BOLD_ITALIC = 3;

    public static final int STYLE_NORMAL = 0;

    public static final int STYLE_ITALIC = 2;

    /**
     * Creates the StyleFlags instance.
     */
    public StyleFlags()
    {
    }

    public StyleFlags(IntegerParameter value)
    {
        super(value);
    }

    public StyleFlags(long value)
    {
        super(value);
    }

    /**
     * Creates a copy of itself.
     *
     * @return a copy of itself.
     */
    @Override
    public Object clone()
    {
        // Hands this instance to the IntegerParameter constructor to build the copy.
        return new StyleFlags(this);
    }
}
