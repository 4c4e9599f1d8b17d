/*
 * Wraps a COM enumeration value with named constants for 0 through 3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PatternEnum extends ComEnumeration
{
  /**
   * Declared out of order; new PatternEnum(PatternEnum.VALUE_TWO) wraps 2.
   */
  public static final int VALUE_ONE = 1;
  public static final int VALUE_THREE = 3;
  public static final int VALUE_ZERO = 0;
  public static final int VALUE_TWO = 2;

  public PatternEnum()
  {
  }

  @Override
  public Object clone()
  {
    // Resolves to the IntegerParameter constructor, since this is not a long.
    return new PatternEnum(this);
  }

  public PatternEnum(IntegerParameter integerParameter)
  {
    super(integerParameter);
  }

  public PatternEnum(long value)
  {
    super(value);
  }
}
