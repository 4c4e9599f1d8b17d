/*
 * Wraps a COM enumeration value and names 32 integer codes, each constant's suffix matching its
 * value. Values can be built from a long, from another IntegerParameter, or with no argument.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCode
  extends ComEnumeration
{
  /**
   * The constants are listed out of numeric order but cover 0 through 31 with no gaps or repeats,
   * so every named code fits in five bits.
   */
  public static final int ERR_30 = 30;
  public static final int ERR_26 = 26;
  public static final int ERR_20 = 20;
  public static final int ERR_8 = 8;
  public static final int ERR_19 = 19;
  public static final int ERR_28 = 28;
  public static final int ERR_14 = 14;
  public static final int ERR_18 = 18;
  public static final int ERR_1 = 1;
  public static final int ERR_4 = 4;
  public static final int ERR_5 = 5;
  public static final int ERR_23 = 23;
  public static final int ERR_31 = 31;
  public static final int ERR_27 = 27;
  public static final int ERR_3 = 3;
  public static final int ERR_22 = 22;
  public static final int ERR_12 = 12;
  public static final int ERR_13 = 13;
  public static final int ERR_21 = 21;
  public static final int ERR_11 = 11;
  public static final int ERR_17 = 17;
  public static final int ERR_9 = 9;
  public static final int ERR_25 = 25;
  public static final int ERR_6 = 6;
  public static final int ERR_10 = 10;
  public static final int ERR_15 = 15;
  public static final int ERR_2 = 2;
  public static final int ERR_0 = 0;
  public static final int ERR_29 = 29;
  public static final int ERR_16 = 16;
  public static final int ERR_7 = 7;
  public static final int ERR_24 = 24;
  
  public ErrorCode(IntegerParameter value)
  {
    super(value);
  }
  
  public ErrorCode() {}
  
  @Override
  public Object clone()
  {
    // There is no ErrorCode(ErrorCode) constructor, so this call resolves to the IntegerParameter
    // overload, which means the enumeration type is itself an IntegerParameter; this instance is
    // passed as the source.
    return new ErrorCode(this);
  }
  
  public ErrorCode(long value)
  {
    super(value);
  }
}
