/*
 * Declares a COM interface extending IDispatch whose one declared method reports the kind of view
 * as a TypeEnum value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ContainerView extends IDispatch {
  public static final String progId = XorStringDecoder.decode("");

  TypeEnum getKind() throws ComException;
}
