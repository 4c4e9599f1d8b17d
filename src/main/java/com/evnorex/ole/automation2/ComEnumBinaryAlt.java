/*
 * Holds a COM enumeration value with the same two constant values as ComEnumBinary, FIRST (0) and
 * SECOND (1), but as a separate type.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumBinaryAlt extends ComEnumeration
{
    public ComEnumBinaryAlt(final long value)
    {
        super(value);
    }

    /**
     * clone resolves to the IntegerParameter overload, passing this.
     */
    @Override
    public Object clone()
    {
        return new ComEnumBinaryAlt(this);
    }

    public ComEnumBinaryAlt()
    {
    }

    public ComEnumBinaryAlt(final IntegerParameter value)
    {
        super(value);
    }

    public static final int FIRST = 0x0;
    public static final int SECOND = 0x1;

}
