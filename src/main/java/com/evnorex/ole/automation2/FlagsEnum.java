/*
 * Wraps a COM enumeration value with two named constants, 1 and 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnum extends ComEnumeration
{
  /**
   * Plain int constants; for example, new FlagsEnum(FlagsEnum.VALUE_TWO) wraps 2.
   */
  public static final int VALUE_ONE = 1;
  public static final int VALUE_TWO = 2;

  @Override
  public Object clone()
  {
    // Because this is an IntegerParameter and not a long, this call uses the IntegerParameter
    // constructor.
    return new FlagsEnum(this);
  }

  public FlagsEnum()
  {
  }

  public FlagsEnum(long value)
  {
    super(value);
  }

  public FlagsEnum(IntegerParameter integerParameter)
  {
    super(integerParameter);
  }
}
