/*
 * Wraps an integer COM enumeration value with named constants 0, 1 and 2, declared out of numeric
 * order. Nothing in this class limits the held value to them.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ThreeStateEnumeration extends ComEnumeration
{

    public ThreeStateEnumeration(long l)
    {
        super(l);
    }

    public ThreeStateEnumeration(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public ThreeStateEnumeration()
    {
    }

    /**
     * clone passes this object as the IntegerParameter source for the new instance.
     */
    public Object clone()
    {
        return new ThreeStateEnumeration(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;
}
