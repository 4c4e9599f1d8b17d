/*
 * Holds one of four integer state codes, 0 through 3, as a jniwrapper COM enumeration parameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum2 extends ComEnumeration
{
  final public static int STATE_NONE = 0;
  final public static int STATE_THREE = 3;
  final public static int STATE_TWO = 2;
  final public static int STATE_ONE = 1;

  public StateEnum2(
    long l)
  {
    super(l);
  }

  public StateEnum2()
  {
  }

  public StateEnum2(
    IntegerParameter intparameter)
  {
    super(intparameter);
  }

  @Override
  public Object clone()
  {
    // Because this is a reference, it cannot bind to the long constructor, so the copy goes
    // through the IntegerParameter constructor and super(intparameter).
    return new StateEnum2(this);
  }

}
