/*
 * Wraps a COM integer enumeration with three scope values, 13, 31 and 38, which are neither
 * contiguous nor declared in order.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ScopeEnum extends ComEnumeration
{
  public static final int SCOPE_GLOBAL = 31;
  public static final int SCOPE_WORKBOOK = 38;
  public static final int SCOPE_SHEET = 13;

  /**
   * new ScopeEnum(SCOPE_SHEET) stores 13.
   */
  public ScopeEnum(long l)
  {
    super(l);
  }

  @Override
  public Object clone()
  {
    return new ScopeEnum(this);
  }

  public ScopeEnum()
  {
  }

  public ScopeEnum(IntegerParameter integerparameter)
  {
    super(integerparameter);
  }
}
