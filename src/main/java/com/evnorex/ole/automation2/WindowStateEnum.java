/*
 * Represents a window state as a ComEnumeration with NORMAL 0, MINIMIZED 1, MAXIMIZED 2 and HIDDEN
 * 3; clone builds a new instance from this one through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class WindowStateEnum extends ComEnumeration {
  public static final int NORMAL = 0;
  public static final int MINIMIZED = 1;
  public static final int MAXIMIZED = 2;
  public static final int HIDDEN = 3;

  public WindowStateEnum() {
  }

  @Override
  public Object clone() {
    return new WindowStateEnum(this);
  }

  public WindowStateEnum(IntegerParameter var1) {
    super(var1);
  }

  public WindowStateEnum(long var1) {
    super(var1);
  }
}
