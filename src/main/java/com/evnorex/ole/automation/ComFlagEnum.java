/*
 * Wraps an integer as a COM enumeration value, with named constants NONE = 0, SINGLE = 1 and
 * MULTIPLE = 2 for callers to pass in.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComFlagEnum extends ComEnumeration
{
   public static final int SINGLE = 1;
    public static final int NONE = 0;
    public static final int MULTIPLE = 2;

    public ComFlagEnum(long value)
    {
        super(value);
    }

    public ComFlagEnum()
    {
    }

    public ComFlagEnum(IntegerParameter value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // Because this is a ComFlagEnum and not a long, Java selects the IntegerParameter
        // constructor here.
        return new ComFlagEnum(this);
    }
}
