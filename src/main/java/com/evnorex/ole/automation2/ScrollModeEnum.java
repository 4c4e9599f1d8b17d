/*
 * Represents a scroll mode as a ComEnumeration with SCROLL_NONE 0, SCROLL_ONE 1 and SCROLL_TWO 2;
 * clone builds a new instance from this one through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ScrollModeEnum extends ComEnumeration {
  public static final int SCROLL_ONE = 1;
  public static final int SCROLL_NONE = 0;
  public static final int SCROLL_TWO = 2;

  public ScrollModeEnum(IntegerParameter var1) {
    super(var1);
  }

  public ScrollModeEnum() {
  }

  @Override
  public Object clone() {
    return new ScrollModeEnum(this);
  }

  public ScrollModeEnum(long var1) {
    super(var1);
  }
}
