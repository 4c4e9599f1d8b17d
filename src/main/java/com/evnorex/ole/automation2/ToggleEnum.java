/*
 * Wraps a COM enumeration value with two named constants, 0 and 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ToggleEnum extends ComEnumeration
{
  /**
   * For example, new ToggleEnum(ToggleEnum.VALUE_ZERO) wraps 0.
   */
  public static final int VALUE_ZERO = 0;
  public static final int VALUE_ONE = 1;

  public ToggleEnum(IntegerParameter integerParameter)
  {
    super(integerParameter);
  }

  public ToggleEnum()
  {
  }

  public ToggleEnum(long value)
  {
    super(value);
  }

  @Override
  public Object clone()
  {
    // Copies through the IntegerParameter constructor, because this is not a long.
    return new ToggleEnum(this);
  }
}
