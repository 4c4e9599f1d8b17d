package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Direction enumeration.
 * 
 */
public final class Direction extends ComEnumeration
{

    public static final int DIRECTION_0 = 0;

    public static final int DIRECTION_1 = 1;

    public static final int DIRECTION_2 = 2;

    public static final int DIRECTION_3 = 3;

    /**
     * Creates an instance of <code>Direction</code> based on integer
     * value.
     * @param value integer value.
     */
    public Direction(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Direction</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Direction(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Direction</code> class.
     */
    public Direction()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Direction(this);
    }

}
