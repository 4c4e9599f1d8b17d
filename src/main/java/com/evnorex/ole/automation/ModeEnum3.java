/*
 * Holds one of four integer mode codes, 0 through 3, as a jniwrapper COM enumeration parameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum3 extends ComEnumeration
{
  final public static int MODE_ONE = 1;
  final public static int MODE_NONE = 0;
  final public static int MODE_TWO = 2;
  final public static int MODE_THREE = 3;
	
  public ModeEnum3(
    long l)
  {
    super(l);
  }

  @Override
  public Object clone()
  {
    // Here this can bind only to the IntegerParameter constructor, because a reference cannot
    // convert to long, so the copy is built through super(intparameter).
    return new ModeEnum3(this);
  }

  public ModeEnum3()
  {
  }

  public ModeEnum3(
    IntegerParameter intparameter)
  {
    super(intparameter);
  }
}
