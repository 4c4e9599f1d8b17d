/*
 * Declares a COM interface, extending ErrorCodeHolder, whose mode can be read and written as a
 * ModeEnum2 value.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ModeEnum2;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ActionCollection extends ErrorCodeHolder {
  public static final String progId = XorStringDecoder.decode("");

  void setMode(ModeEnum2 modeEnum2) throws ComException;
  ModeEnum2 getMode() throws ComException;
}
