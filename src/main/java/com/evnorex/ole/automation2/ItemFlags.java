/*
 * Wraps an item flag as a COM enumeration, with NONE = 0, SINGLE = 1 and DOUBLE = 2 as named
 * values; clone copies the value into a new instance.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ItemFlags
    extends ComEnumeration
{
    public static final int NONE = 0;
    public static final int DOUBLE = 2;
    public static final int SINGLE = 1;

    public ItemFlags()
    {
    }

    public ItemFlags(long i)
    {
        super(i);
    }

    public Object clone()
    {
        return new ItemFlags(this);
    }

    public ItemFlags(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
