/*
 * COM enumeration wrapper for border style codes 0 to 4; each instance carries one integer code,
 * and clone copies it into a new BorderStyle.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyle
  extends ComEnumeration
{
  public static final int BORDER_NONE = 0;
  public static final int BORDER_SOLID = 1;
  public static final int BORDER_DASHED = 2;
  public static final int BORDER_DOUBLE = 3;
  public static final int BORDER_GROOVE = 4;
  
  public BorderStyle()
  {
  }
  
  /**
   * No check against the listed codes is made in this class.
   */
  public BorderStyle(long value)
  {
    super(value);
  }
  
  public BorderStyle(IntegerParameter value)
  {
    super(value);
  }
  
  @Override
  public Object clone()
  {
    return new BorderStyle(this);
  }
}
