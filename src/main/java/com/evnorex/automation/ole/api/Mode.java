package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Mode enumeration.
 * 
 */
public final class Mode extends ComEnumeration
{

    public static final int MODE_0 = 0;

    public static final int MODE_2 = 2;

    public static final int MODE_3 = 3;

    public static final int MODE_4 = 4;

    public static final int MODE_5 = 5;

    public static final int MODE_6 = 6;

    public static final int MODE_7 = 7;

    /**
     * Creates an instance of <code>Mode</code> class.
     */
    public Mode()
    {
        super();
    }

    /**
     * Creates an instance of <code>Mode</code> based on integer value.
     * @param value integer value.
     */
    public Mode(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Mode</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Mode(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Mode(this);
    }

}
