package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Orientation enumeration.
 * 
 */
public final class Orientation extends ComEnumeration
{

    public static final int ORIENTATION_0 = 0;

    public static final int ORIENTATION_1 = 1;

    public static final int ORIENTATION_2 = 2;

    public static final int ORIENTATION_3 = 3;

    /**
     * Creates an instance of <code>Orientation</code> based on integer
     * value.
     * @param value integer value.
     */
    public Orientation(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Orientation</code> based on
     * enumeration parameter.
     * @param value integer parameter.
     */
    public Orientation(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Orientation</code> class.
     */
    public Orientation()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Orientation(this);
    }

}
