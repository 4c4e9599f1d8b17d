/*
 * Wraps a COM integer enumeration of sixteen named codes. An instance can be built from a raw long
 * or an IntegerParameter, or copied via clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCodeEnum extends ComEnumeration
{
  /**
   * The values are unique but not contiguous: 0 to 9 appear, then 14, 15, 19, 28, 1024 and 1025.
   */
  public static final int ERR_BUSY = 6;
  public static final int ERR_DENIED = 14;
  public static final int ERR_LIMIT = 8;
  public static final int FLAG_ALT = 0;
  public static final int ERR_FULL = 2;
  public static final int ERR_LOCKED = 28;
  public static final int ERR_WARNING = 5;
  public static final int ERR_NONE = 7;
  public static final int ERR_READONLY = 9;
  public static final int ERR_CANCEL = 15;
  public static final int ERR_CORRUPT = 3;
  public static final int ERR_NOT_FOUND = 4;
  public static final int ERR_TIMEOUT = 19;
  public static final int ERR_MISSING = 1;
  public static final int FLAG_EXTENDED = 1025;
  public static final int ERR_INVALID = 1024;

  public ErrorCodeEnum()
  {
  }

  @Override
  public Object clone()
  {
    return new ErrorCodeEnum(this);
  }

  public ErrorCodeEnum(IntegerParameter integerparameter)
  {
    super(integerparameter);
  }

  /**
   * The long is widened from an int constant, so new ErrorCodeEnum(ERR_LOCKED) wraps 28.
   */
  public ErrorCodeEnum(long l)
  {
    super(l);
  }
}
