/*
 * Represents an alignment value as a ComEnumeration, with LEFT as 0 and RIGHT as 1; clone builds a
 * new instance from this one through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum3 extends ComEnumeration {
  public static final int LEFT = 0;
  public static final int RIGHT = 1;

  public AlignmentEnum3(IntegerParameter var1) {
    super(var1);
  }

  public AlignmentEnum3(long var1) {
    super(var1);
  }

  public AlignmentEnum3() {
  }

  @Override
  public Object clone() {
    return new AlignmentEnum3(this);
  }
}
