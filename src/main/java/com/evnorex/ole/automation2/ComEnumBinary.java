/*
 * Holds a COM enumeration value with named constants FIRST (0) and SECOND (1), built empty, from a
 * long, or from an IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumBinary extends ComEnumeration
{
    public ComEnumBinary(final IntegerParameter parameter)
    {
        super(parameter);
    }

    public ComEnumBinary(final long value)
    {
        super(value);
    }

    public ComEnumBinary()
    {
    }

    /**
     * Copies through the IntegerParameter constructor, which accepts this ComEnumeration.
     */
    @Override
    public Object clone()
    {
        return new ComEnumBinary(this);
    }

    public static final int FIRST = 0x0;
    public static final int SECOND = 0x1;

}
