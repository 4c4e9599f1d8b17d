/*
 * Represents a zoom mode as a ComEnumeration with FULL 0, PREVIEW 1 and PAGE_WIDTH 2; clone builds
 * a new instance from this one through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ZoomModeEnum2 extends ComEnumeration {
  public static final int FULL = 0;
  public static final int PREVIEW = 1;
  public static final int PAGE_WIDTH = 2;

  public ZoomModeEnum2() {
  }

  @Override
  public Object clone() {
    return new ZoomModeEnum2(this);
  }

  public ZoomModeEnum2(IntegerParameter var1) {
    super(var1);
  }

  public ZoomModeEnum2(long var1) {
    super(var1);
  }
}
