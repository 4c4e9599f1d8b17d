package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * <code>FlagEnum</code> is a Java counterpart for a COM enumeration.
 * It contains the following constants:
 * <UL>
 * <LI>{@link #VALUE_ONE}
 * <LI>{@link #VALUE_TWO}
 * <LI>{@link #VALUE_FOUR}
 * <LI>{@link #VALUE_THREE}
 * </UL>
 */
public final class FlagEnum
  extends ComEnumeration
{
    /**
     * Numeric representation of enumeration constant <code>VALUE_ONE</code> used in COM interface methods.<br> The value of this field is: 1<br>
     */
    public static final int VALUE_ONE = 1;

    /**
     * Numeric representation of enumeration constant <code>VALUE_TWO</code> used in COM interface methods.<br> The value of this field is: 2<br>
     */
    public static final int VALUE_TWO = 2;

    /**
     * Numeric representation of enumeration constant <code>VALUE_FOUR</code> used in COM interface methods.<br> The value of this field is: 4<br>
     */
    public static final int VALUE_FOUR = 4;

    /**
     * Numeric representation of enumeration constant <code>VALUE_THREE</code> used in COM interface methods.<br> The value of this field is: 3<br>
     */
    public static final int VALUE_THREE = 3;

    /**
     * Creates an empty enumerated parameter. Its value should be further assigned.
     */
    public FlagEnum()
    {
    }

    /**
     * Creates a deep copy of this parameter.
     */
    @Override
    public Object clone()
    {
        return new FlagEnum(this);
    }

    /**
     * Creates the enumerated parameter.
     */
    public FlagEnum(IntegerParameter sampleParameter)
    {
        super(sampleParameter);
    }

    /**
     * Creates the enumerated parameter with a natural integer value.
     * @param value natural integer value of the enumeration
     */
    public FlagEnum(long value)
    {
        super(value);
    }
}
