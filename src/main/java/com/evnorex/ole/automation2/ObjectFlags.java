/*
 * Names three discrete values, 2, 3 and 4, as a COM enumeration; these are not bit flags, since
 * FLAG_TWO | FLAG_THREE gives 3, the same as FLAG_THREE.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectFlags
  extends ComEnumeration
{
  public static final int FLAG_TWO = 2;
  public static final int FLAG_FOUR = 4;
  public static final int FLAG_THREE = 3;
  
  public ObjectFlags(long value)
  {
    super(value);
  }
  
  @Override
  public Object clone()
  {
    return new ObjectFlags(this);
  }
  
  public ObjectFlags() {}
  
  public ObjectFlags(IntegerParameter value)
  {
    super(value);
  }
}
