/*
 * Wraps a COM integer enumeration with two named values, 0 and 1. An instance can be built from a
 * raw long or an IntegerParameter, or copied by clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BoolFlagEnum extends ComEnumeration
{
  public static final int FALSE_VALUE = 0;
  public static final int TRUE_VALUE = 1;

  public BoolFlagEnum(IntegerParameter integerparameter)
  {
    super(integerparameter);
  }

  public BoolFlagEnum()
  {
  }

  @Override
  public Object clone()
  {
    return new BoolFlagEnum(this);
  }

  public BoolFlagEnum(long l)
  {
    super(l);
  }
}
