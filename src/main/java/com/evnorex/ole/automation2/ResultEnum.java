/*
 * Wraps an integer COM enumeration value and names eight constants, built empty, from a long or
 * from an IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ResultEnum extends ComEnumeration
{
    public ResultEnum(long l)
    {
        super(l);
    }

    public ResultEnum()
    {
    }

    public ResultEnum(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    @Override
    public Object clone()
    {
        // With no copy constructor, passing this selects the IntegerParameter constructor.
        return new ResultEnum(this);
    }

    /**
     * Declared out of numeric order; together they cover every integer from 0 through 7.
     */
    public static final int VALUE_SIX = 6;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;
}
