/*
 * Wraps a COM integer enumeration of twelve shape-type values. An instance can be built from a
 * long or an IntegerParameter, or copied in clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeTypeEnum extends ComEnumeration
{
  /**
   * Values run from 0 to 20 with gaps; 2, 4, 8 to 10, 13 and 15 to 17 have no name here.
   */
  public static final int SHAPE_GROUP = 6;
  public static final int SHAPE_OLE = 11;
  public static final int SHAPE_PLACEHOLDER = 18;
  public static final int SHAPE_AUTO = 14;
  public static final int SHAPE_CHART = 20;
  public static final int SHAPE_NONE = 0;
  public static final int SHAPE_TABLE = 12;
  public static final int SHAPE_MEDIA = 7;
  public static final int SHAPE_TEXTBOX = 19;
  public static final int SHAPE_FREEFORM = 1;
  public static final int SHAPE_PICTURE = 5;
  public static final int SHAPE_LINE = 3;

  public ShapeTypeEnum()
  {
  }

  @Override
  public Object clone()
  {
    return new ShapeTypeEnum(this);
  }

  public ShapeTypeEnum(IntegerParameter integerparameter)
  {
    super(integerparameter);
  }

  public ShapeTypeEnum(long l)
  {
    super(l);
  }
}
