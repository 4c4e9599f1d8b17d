package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * <code>ModeEnum</code> is a Java counterpart for a COM enumeration.
 * It contains the following constants:
 * <UL>
 * <LI>{@link #VALUE_ONE}
 * </UL>
 */
public final class ModeEnum
  extends ComEnumeration
{
    /**
     * Numeric representation of enumeration constant <code>VALUE_ONE</code> used in COM interface methods.<br> The value of this field is: 1<br>
     */
    public static final int VALUE_ONE = 1;

    /**
     * Creates the enumerated parameter with a natural integer value.
     * @param value natural integer value of the enumeration
     */
    public ModeEnum(long value)
    {
        super(value);
    }

    /**
     * Creates an empty enumerated parameter. Its value should be further assigned.
     */
    public ModeEnum()
    {
    }

    /**
     * Creates the enumerated parameter.
     */
    public ModeEnum(IntegerParameter sampleParameter)
    {
        super(sampleParameter);
    }

    /**
     * Creates a deep copy of this parameter.
     */
    @Override
    public Object clone()
    {
        return new ModeEnum(this);
    }

  public static final int VALUE_ZERO = 0;
  public static final int VALUE_TWO = 2;
}
