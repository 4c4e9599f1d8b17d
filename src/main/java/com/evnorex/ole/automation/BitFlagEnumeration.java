/*
 * Wraps an integer COM enumeration value whose named constants are 1, 2 and 4, each a distinct
 * single bit.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BitFlagEnumeration extends ComEnumeration
{

    public BitFlagEnumeration(long l)
    {
        super(l);
    }

    public BitFlagEnumeration(IntegerParameter int32)
    {
        super(int32);
    }

    public BitFlagEnumeration()
    {
    }

    /**
     * clone can pass this object to the IntegerParameter constructor only because ComEnumeration
     * is itself an IntegerParameter.
     */
    public Object clone()
    {
        return new BitFlagEnumeration(this);
    }

    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;
    public static final int VALUE_2 = 2;
}
