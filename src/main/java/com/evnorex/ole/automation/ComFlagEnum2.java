/*
 * Wraps an integer as a COM enumeration value, with named constants 1, 2, 3, 4 and 8 that callers
 * can pass to the long constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComFlagEnum2 extends ComEnumeration
{
   public static final int FLAG_ONE = 1;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_TWO = 2;

    public ComFlagEnum2(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // `this` is not a long, so the call resolves to the IntegerParameter constructor, which
        // passes the object to ComEnumeration.
        return new ComFlagEnum2(this);
    }

    public ComFlagEnum2()
    {
    }

    public ComFlagEnum2(IntegerParameter value)
    {
        super(value);
    }
}
