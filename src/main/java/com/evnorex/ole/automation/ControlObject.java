/*
 * Extends ExtendedBase with a single setter taking a Variant, plus the shared typeName constant;
 * callers must handle ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ControlObject extends ExtendedBase
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract void setValue(Variant variant)
    throws ComException;
}
