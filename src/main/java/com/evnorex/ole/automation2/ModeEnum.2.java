package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum extends ComEnumeration
{
  public static final int VALUE_ONE = 1;
  public static final int VALUE_ZERO = 0;
  public static final int VALUE_TWO = 2;

  public ModeEnum(long value)
  {
    super(value);
  }

  public ModeEnum()
  {
  }

  public ModeEnum(IntegerParameter integerParameter)
  {
    super(integerParameter);
  }

  @Override
  public Object clone()
  {
    return new ModeEnum(this);
  }
}
