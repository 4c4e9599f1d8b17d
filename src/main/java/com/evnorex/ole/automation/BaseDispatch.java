/*
 * Declares an IDispatch subtype that adds only a typeName constant, decoded once when the
 * interface initializes.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface BaseDispatch extends IDispatch
{
  public static final String typeName = XorStringDecoder.decode("");
}
