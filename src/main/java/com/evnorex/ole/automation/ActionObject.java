/*
 * Declares a COM interface extending IDispatch with a progId constant and no methods of its own.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ActionObject extends IDispatch {
  public static final String progId = XorStringDecoder.decode("");

}
