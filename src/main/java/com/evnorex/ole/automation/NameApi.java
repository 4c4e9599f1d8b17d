/*
 * Adds a single string property to PropertyDispatch2, read by getNameValue and written by
 * setNameValue as a BStr. Both calls may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface NameApi extends PropertyDispatch2
{
  final public String nameIid = XorStringDecoder.decode("");
	
  public abstract void setNameValue(BStr bstr)
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getNameValue()
    throws ComException;
}
