/*
 * Dispatch interface extending ErrorCodeHolder that adds one read-only selection property,
 * returned as a WorkbookView.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public abstract interface RangeSource
  extends ErrorCodeHolder
{
  public static final String IID_RangeSource = XorStringDecoder.decode("");
  
  public abstract WorkbookView getSelection()
    throws ComException;
}
