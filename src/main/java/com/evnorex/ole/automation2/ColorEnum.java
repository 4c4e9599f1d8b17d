package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * <code>ColorEnum</code> is a Java counterpart for a COM enumeration.
 * It contains the following constants:
 * <UL>
 * <LI>{@link #VALUE_FIVE}
 * <LI>{@link #VALUE_THREE}
 * <LI>{@link #VALUE_EIGHT}
 * <LI>{@link #VALUE_ONE}
 * <LI>{@link #VALUE_FOUR}
 * <LI>{@link #VALUE_SEVEN}
 * <LI>{@link #VALUE_SIX}
 * <LI>{@link #VALUE_NINE}
 * <LI>{@link #VALUE_TWO}
 * </UL>
 */
public final class ColorEnum
  extends ComEnumeration
{
    /**
     * Numeric representation of enumeration constant <code>VALUE_FIVE</code> used in COM interface methods.<br> The value of this field is: 5<br>
     */
    public static final int VALUE_FIVE = 5;

    /**
     * Numeric representation of enumeration constant <code>VALUE_THREE</code> used in COM interface methods.<br> The value of this field is: 3<br>
     */
    public static final int VALUE_THREE = 3;

    /**
     * Numeric representation of enumeration constant <code>VALUE_EIGHT</code> used in COM interface methods.<br> The value of this field is: 8<br>
     */
    public static final int VALUE_EIGHT = 8;

    /**
     * Numeric representation of enumeration constant <code>VALUE_ONE</code> used in COM interface methods.<br> The value of this field is: 1<br>
     */
    public static final int VALUE_ONE = 1;

    /**
     * Numeric representation of enumeration constant <code>VALUE_FOUR</code> used in COM interface methods.<br> The value of this field is: 4<br>
     */
    public static final int VALUE_FOUR = 4;

    /**
     * Numeric representation of enumeration constant <code>VALUE_SEVEN</code> used in COM interface methods.<br> The value of this field is: 7<br>
     */
    public static final int VALUE_SEVEN = 7;

    /**
     * Numeric representation of enumeration constant <code>VALUE_SIX</code> used in COM interface methods.<br> The value of this field is: 6<br>
     */
    public static final int VALUE_SIX = 6;

    /**
     * Numeric representation of enumeration constant <code>VALUE_NINE</code> used in COM interface methods.<br> The value of this field is: 9<br>
     */
    public static final int VALUE_NINE = 9;

    /**
     * Numeric representation of enumeration constant <code>VALUE_TWO</code> used in COM interface methods.<br> The value of this field is: 2<br>
     */
    public static final int VALUE_TWO = 2;

    /**
     * Creates the enumerated parameter with a natural integer value.
     * @param value natural integer value of the enumeration
     */
    public ColorEnum(long value)
    {
        super(value);
    }

    /**
     * Creates a deep copy of this parameter.
     */
    @Override
    public Object clone()
    {
        return new ColorEnum(this);
    }

    /**
     * Creates an empty enumerated parameter. Its value should be further assigned.
     */
    public ColorEnum()
    {
    }

    /**
     * Creates the enumerated parameter.
     */
    public ColorEnum(IntegerParameter sampleParameter)
    {
        super(sampleParameter);
    }
}
