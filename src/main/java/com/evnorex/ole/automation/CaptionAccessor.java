/*
 * Dispatch interface extending WorkbookDispatch with one read-only caption property, returned as a
 * COM BStr string.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public abstract interface CaptionAccessor
  extends WorkbookDispatch
{
  public static final String IID_CaptionAccessor = XorStringDecoder.decode("");
  
  public abstract BStr getCaption()
    throws ComException;
}
