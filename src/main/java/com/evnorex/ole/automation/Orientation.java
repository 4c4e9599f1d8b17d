/*
 * COM enumeration wrapper holding one integer orientation code; clone copies the code into a new
 * Orientation.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Orientation
  extends ComEnumeration
{
  public static final int ORIENT_DEFAULT = 0;
  public static final int ORIENT_PORTRAIT = 1;
  public static final int ORIENT_LANDSCAPE = 2;
  public static final int ORIENT_REVERSE = 3;
  /**
   * Code 4 has no constant, so the named values skip from 3 to 5.
   */
  public static final int ORIENT_MIXED = 5;
  public static final int ORIENT_AUTO = 6;
  
  public Orientation()
  {
  }
  
  /**
   * Any long is stored; this class does not check it against the listed codes.
   */
  public Orientation(long value)
  {
    super(value);
  }
  
  public Orientation(IntegerParameter value)
  {
    super(value);
  }
  
  @Override
  public Object clone()
  {
    return new Orientation(this);
  }
}
