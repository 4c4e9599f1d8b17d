/*
 * Holds one axis-group code as a COM enumeration value, with four named codes from 0 (none) to 3.
 * It is built empty, from a long or from an integer holder, and clone copies through the holder
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AxisGroupEnum extends ComEnumeration{

    // AxisGroup enumeration
    public static final int AxisNone      = 0;
    public static final int AxisPrimary   = 1;
    public static final int AxisSecondary = 2;
    public static final int AxisCategory  = 3;


    public AxisGroupEnum()
    {
        super();
    }

    public AxisGroupEnum(long value)
    {
        super(value);
    }

    public AxisGroupEnum(IntegerParameter valueHolder)
    {
        super(valueHolder);
    }

    @Override
    public Object clone()
    {
        return new AxisGroupEnum(this);
    }
}
