/*
 * Extends DocumentBase with two string getters, getDescription and getLabel3, each returning BStr
 * and each declaring ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ItemApi extends DocumentBase
{
  final public String itemIid = XorStringDecoder.decode("");
	
  public abstract com.jniwrapper.win32.automation.types.BStr getDescription()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getLabel3()
    throws ComException;
}
