/*
 * Names seven consecutive states, 0 through 6, as a COM enumeration; OR-ing them does not keep
 * them apart, since STATE_ONE | STATE_TWO gives 3, the same as STATE_THREE.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveState
  extends ComEnumeration
{
  public static final int STATE_FIVE = 5;
  public static final int STATE_ZERO = 0;
  public static final int STATE_TWO = 2;
  public static final int STATE_FOUR = 4;
  public static final int STATE_SIX = 6;
  public static final int STATE_THREE = 3;
  public static final int STATE_ONE = 1;
  
  public SaveState(IntegerParameter value)
  {
    super(value);
  }
  
  public SaveState(long value)
  {
    super(value);
  }
  
  public SaveState() {}
  
  @Override
  public Object clone()
  {
    return new SaveState(this);
  }
}
