/*
 * COM enumeration wrapper holding one sort direction code from 0 to 2; clone copies the held code.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortDirection
  extends ComEnumeration
{
  public static final int SORT_NONE = 0;
  /**
   * Descending takes the lower code, 1, and ascending takes 2.
   */
  public static final int SORT_DESCENDING = 1;
  public static final int SORT_ASCENDING = 2;
  
  public SortDirection()
  {
  }
  
  public SortDirection(long value)
  {
    super(value);
  }
  
  public SortDirection(IntegerParameter value)
  {
    super(value);
  }
  
  @Override
  public Object clone()
  {
    return new SortDirection(this);
  }
}
