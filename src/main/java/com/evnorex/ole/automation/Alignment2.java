/*
 * COM enumeration wrapper holding one integer alignment code; the named constants list the known
 * codes, and clone copies the held value into a new Alignment2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Alignment2
  extends ComEnumeration
{
  public static final int ALIGN_NONE = 0;
  public static final int ALIGN_LEFT = 1;
  public static final int ALIGN_TOP = 2;
  public static final int ALIGN_JUSTIFY = 3;
  public static final int ALIGN_CENTER = 4;
  public static final int ALIGN_RIGHT = 5;
  /**
   * Breaks the run from 0 to 5, so the codes are not contiguous.
   */
  public static final int ALIGN_CUSTOM = 1000;
  
  public Alignment2()
  {
  }
  
  public Alignment2(long value)
  {
    super(value);
  }
  
  public Alignment2(IntegerParameter value)
  {
    super(value);
  }
  
  @Override
  public Object clone()
  {
    return new Alignment2(this);
  }
}
