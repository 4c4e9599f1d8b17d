/*
 * Represents a view mode as a ComEnumeration with OUTLINE 0, NORMAL 1 and PAGE 2; clone builds a
 * new instance from this one through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum2 extends ComEnumeration {
  public static final int OUTLINE = 0;
  public static final int NORMAL = 1;
  public static final int PAGE = 2;

  public ViewModeEnum2() {
  }

  @Override
  public Object clone() {
    return new ViewModeEnum2(this);
  }

  public ViewModeEnum2(IntegerParameter var1) {
    super(var1);
  }

  public ViewModeEnum2(long var1) {
    super(var1);
  }
}
