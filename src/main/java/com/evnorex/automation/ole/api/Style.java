package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Style enumeration.
 * 
 */
public final class Style extends ComEnumeration
{

    public static final int STYLE_0 = 0;

    public static final int STYLE_1 = 1;

    public static final int STYLE_2 = 2;

    public static final int STYLE_4 = 4;

    public static final int STYLE_8 = 8;

    public static final int STYLE_16 = 16;

    public static final int STYLE_32 = 32;

    public static final int STYLE_64 = 64;

    /**
     * Creates an instance of <code>Style</code> class.
     */
    public Style()
    {
        super();
    }

    /**
     * Creates an instance of <code>Style</code> based on integer value.
     * @param value integer value.
     */
    public Style(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Style</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Style(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Style(this);
    }

}
