/*
 * Wraps an integer COM enumeration value and names the four values 1 through 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class KindEnum extends ComEnumeration
{
    public KindEnum(long l)
    {
        super(l);
    }

    @Override
    public Object clone()
    {
        // There is no copy constructor, so new KindEnum(this) resolves to the IntegerParameter
        // constructor, the only one that accepts an object.
        return new KindEnum(this);
    }

    public KindEnum()
    {
    }

    public KindEnum(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    /**
     * Declared out of numeric order and with no constant for 0.
     */
    public static final int VALUE_THREE = 3;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_ONE = 1;
}
