/*
 * Dispatch interface with three read-only properties: a workbook as DocumentDispatch3, an enabled
 * flag as COM VariantBool and a timestamp as COM Date.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public abstract interface ChartEvents
  extends IDispatch
{
  public static final String IID_ChartEvents = XorStringDecoder.decode("");
  
  public abstract DocumentDispatch3 getWorkbook()
    throws ComException;
  
  public abstract VariantBool isEnabled()
    throws ComException;
  
  public abstract Date getTimestamp()
    throws ComException;
}
