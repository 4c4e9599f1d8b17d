package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Result enumeration.
 * 
 */
public final class Result extends ComEnumeration
{

    public static final int RESULT_0 = 0;

    public static final int RESULT_1 = 1;

    public static final int RESULT_2 = 2;

    public static final int RESULT_3 = 3;

    public static final int RESULT_4 = 4;

    public static final int RESULT_MINUS_1 = -1;

    /**
     * Creates an instance of <code>Result</code> based on integer value.
     * @param value integer value.
     */
    public Result(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Result</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Result(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Result</code> class.
     */
    public Result()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Result(this);
    }

}
