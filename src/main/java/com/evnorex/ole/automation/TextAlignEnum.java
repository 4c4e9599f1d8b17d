/*
 * Wraps a COM integer enumeration of eight alignment values covering 0 through 7 without gaps. An
 * instance can be built from a long or an IntegerParameter, or copied.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TextAlignEnum extends ComEnumeration
{
  public static final int ALIGN_DISTRIBUTE = 7;
  public static final int ALIGN_JUSTIFY = 2;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_TOP = 3;
  public static final int ALIGN_LEFT = 0;
  public static final int ALIGN_BOTTOM = 5;
  public static final int ALIGN_FILL = 6;
  public static final int ALIGN_RIGHT = 4;

  public TextAlignEnum(IntegerParameter integerparameter)
  {
    super(integerparameter);
  }

  public TextAlignEnum()
  {
  }

  @Override
  public Object clone()
  {
    return new TextAlignEnum(this);
  }

  /**
   * new TextAlignEnum(ALIGN_RIGHT) stores 4, since the int constant widens to long.
   */
  public TextAlignEnum(long l)
  {
    super(l);
  }
}
