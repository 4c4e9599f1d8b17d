/*
 * Wraps an integer COM enumeration value with two named constants, 0 and 1, and can be built
 * empty, from a long or from an IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnum2 extends ComEnumeration
{


    public FlagEnum2()
    {
    }

    @Override
    public Object clone()
    {
        return new FlagEnum2(this);
    }

    public FlagEnum2(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public FlagEnum2(long l)
    {
        super(l);
    }

    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
}
