/*
 * Wraps an integer COM enumeration value and names the constants 0, 1 and 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum3 extends ComEnumeration
{
    public ModeEnum3(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public ModeEnum3()
    {
    }

    @Override
    public Object clone()
    {
        // new ModeEnum3(this) uses the IntegerParameter constructor, since no copy constructor
        // exists.
        return new ModeEnum3(this);
    }

    public ModeEnum3(long l)
    {
        super(l);
    }

    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;

}
