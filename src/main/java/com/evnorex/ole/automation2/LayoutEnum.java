/*
 * Wraps a COM enumeration value with named constants covering 0 through 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LayoutEnum extends ComEnumeration
{
  /**
   * Declared out of numeric order; new LayoutEnum(LayoutEnum.VALUE_THREE) wraps 3.
   */
  public static final int VALUE_TWO = 2;
  public static final int VALUE_FOUR = 4;
  public static final int VALUE_ONE = 1;
  public static final int VALUE_ZERO = 0;
  public static final int VALUE_THREE = 3;

  public LayoutEnum(IntegerParameter integerParameter)
  {
    super(integerParameter);
  }

  public LayoutEnum(long value)
  {
    super(value);
  }

  public LayoutEnum()
  {
  }

  @Override
  public Object clone()
  {
    // Calls the IntegerParameter constructor, since this is not a long.
    return new LayoutEnum(this);
  }
}
