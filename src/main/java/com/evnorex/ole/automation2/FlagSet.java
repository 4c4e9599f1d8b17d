/*
 * Names seven single-bit values, 1 through 64, as a COM enumeration, so they combine by bitwise
 * OR; for example FLAG_1 | FLAG_4 gives 5, and all seven together give 127.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagSet
  extends ComEnumeration
{
  public static final int FLAG_2 = 2;
  public static final int FLAG_1 = 1;
  public static final int FLAG_8 = 8;
  public static final int FLAG_64 = 64;
  public static final int FLAG_16 = 16;
  public static final int FLAG_32 = 32;
  public static final int FLAG_4 = 4;
  
  public FlagSet(IntegerParameter value)
  {
    super(value);
  }
  
  public FlagSet() {}
  
  @Override
  public Object clone()
  {
    return new FlagSet(this);
  }
  
  public FlagSet(long value)
  {
    super(value);
  }
}
