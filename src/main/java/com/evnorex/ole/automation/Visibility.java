/*
 * COM enumeration wrapper holding one visibility code: 0 for visible and higher codes for the
 * collapsed and hidden states. clone copies the code.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Visibility
  extends ComEnumeration
{
  public static final int VISIBILITY_VISIBLE = 0;
  public static final int VISIBILITY_COLLAPSED = 1;
  public static final int VISIBILITY_HIDDEN = 2;
  
  public Visibility()
  {
  }
  
  /**
   * Stores the given value; this class does not check it.
   */
  public Visibility(long value)
  {
    super(value);
  }
  
  public Visibility(IntegerParameter value)
  {
    super(value);
  }
  
  @Override
  public Object clone()
  {
    return new Visibility(this);
  }
}
