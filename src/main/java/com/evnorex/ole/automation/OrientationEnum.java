/*
 * Wraps a COM integer enumeration with four orientation values numbered 0 through 3. An instance
 * can be built from a long or an IntegerParameter, or copied in clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientationEnum extends ComEnumeration
{
  public static final int ORIENT_LANDSCAPE = 2;
  public static final int ORIENT_PORTRAIT_REVERSE = 1;
  public static final int ORIENT_PORTRAIT = 0;
  public static final int ORIENT_AUTO = 3;

  /**
   * Passing ORIENT_LANDSCAPE stores 2.
   */
  public OrientationEnum(long l)
  {
    super(l);
  }

  @Override
  public Object clone()
  {
    return new OrientationEnum(this);
  }

  public OrientationEnum()
  {
  }

  public OrientationEnum(IntegerParameter integerparameter)
  {
    super(integerparameter);
  }
}
