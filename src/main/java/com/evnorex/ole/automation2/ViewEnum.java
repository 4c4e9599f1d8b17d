package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * <code>ViewEnum</code> is a Java counterpart for a COM enumeration.
 * It contains the following constants:
 * <UL>
 * <LI>{@link #VALUE_ZERO}
 * <LI>{@link #VALUE_ONE}
 * </UL>
 */
public final class ViewEnum
  extends ComEnumeration
{
    /**
     * Numeric representation of enumeration constant <code>VALUE_ZERO</code> used in COM interface methods.<br> The value of this field is: 0<br>
     */
    public static final int VALUE_ZERO = 0;

    /**
     * Numeric representation of enumeration constant <code>VALUE_ONE</code> used in COM interface methods.<br> The value of this field is: 1<br>
     */
    public static final int VALUE_ONE = 1;

    /**
     * Creates an empty enumerated parameter. Its value should be further assigned.
     */
    public ViewEnum()
    {
    }

    /**
     * Creates a deep copy of this parameter.
     */
    @Override
    public Object clone()
    {
        return new ViewEnum(this);
    }

    /**
     * Creates the enumerated parameter.
     */
    public ViewEnum(IntegerParameter sampleParameter)
    {
        super(sampleParameter);
    }

    /**
     * Creates the enumerated parameter with a natural integer value.
     * @param value natural integer value of the enumeration
     */
    public ViewEnum(long value)
    {
        super(value);
    }
}
