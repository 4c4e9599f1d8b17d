/*
 * Holds a COM enumeration value whose constants FIRST, SECOND and THIRD map to 0, 1 and 2; clone
 * passes this to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

//longer than ComEnumBinary by one ordinal.
public final class ComEnumTriple extends ComEnumeration
{
    /**
     * Declared out of numeric order; only the explicit values matter.
     */
    public static final int SECOND = 0x1;
    public static final int FIRST = 0x0;
    public static final int THIRD = 0x2;

    public ComEnumTriple()
    {
    }

    public ComEnumTriple(final long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        return new ComEnumTriple(this);
    }

    public ComEnumTriple(final IntegerParameter value)
    {
        super(value);
    }

}
