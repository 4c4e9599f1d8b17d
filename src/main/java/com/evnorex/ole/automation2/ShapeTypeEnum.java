/*
 * Represents a shape type as a ComEnumeration; the constructors pass a long or IntegerParameter
 * value to the base class, and clone builds a new instance through the IntegerParameter
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeTypeEnum extends ComEnumeration {
  /**
   * The constants are neither contiguous nor in value order: they run from CIRCLE at 3 to CALLOUT
   * at 29, and a value such as 7 or 14 has no name here.
   */
  public static final int FRAME = 4;
  public static final int ARROW = 25;
  public static final int OVAL = 18;
  public static final int PENTAGON = 12;
  public static final int HEXAGON = 20;
  public static final int TRIANGLE = 6;
  public static final int STAR = 16;
  public static final int ROUNDED = 21;
  public static final int CLOUD = 10;
  public static final int DIAMOND = 9;
  public static final int CIRCLE = 3;
  public static final int HEART = 22;
  public static final int PARALLELOGRAM = 5;
  public static final int TRAPEZOID = 11;
  public static final int BANNER = 19;
  public static final int CALLOUT = 29;
  public static final int RECTANGLE = 13;
  public static final int SQUARE = 28;
  public static final int LINE = 23;

  public ShapeTypeEnum(IntegerParameter var1) {
    super(var1);
  }

  public ShapeTypeEnum() {
  }

  @Override
  public Object clone() {
    return new ShapeTypeEnum(this);
  }

  public ShapeTypeEnum(long var1) {
    super(var1);
  }
}
