/*
 * Wraps a layout enumeration value passed to and from COM, with named codes 0 to 4.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LayoutFlags extends ComEnumeration
{

    /**
     * The codes run 0 to 4 in sequence rather than as bits, so LAYOUT_LEFT | LAYOUT_RIGHT gives 3,
     * the same value as LAYOUT_TOP.
     */
    public static final int LAYOUT_LEFT = 1;

    public static final int LAYOUT_RIGHT = 2;

    public static final int LAYOUT_NONE = 0;

    public static final int LAYOUT_TOP = 3;

    public static final int LAYOUT_BOTTOM = 4;

    /**
     * Creates the LayoutFlags instance.
     */
    public LayoutFlags()
    {
    }

    public LayoutFlags(IntegerParameter value)
    {
        super(value);
    }

    public LayoutFlags(long value)
    {
        super(value);
    }

    /**
     * Creates a copy of itself.
     *
     * @return a copy of itself.
     */
    @Override
    public Object clone()
    {
        // Hands this instance to the IntegerParameter constructor to build the copy.
        return new LayoutFlags(this);
    }
}
