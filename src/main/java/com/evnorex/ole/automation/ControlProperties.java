/*
 * Dispatch interface for an object whose name, path and title properties can each be read and
 * written as COM BStr values. It also gives access to its application as a plain IDispatch and
 * offers a refresh call.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public abstract interface ControlProperties
  extends IDispatch
{
  public static final String IID_ControlProperties = XorStringDecoder.decode("");
  
  public abstract IDispatch getApplication()
    throws ComException;
  
  public abstract void setName(BStr paramBStr)
    throws ComException;
  
  public abstract void setPath(BStr paramBStr)
    throws ComException;
  
  public abstract void setTitle(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getPath()
    throws ComException;
  
  public abstract BStr getName()
    throws ComException;
  
  /**
   * Takes no arguments and returns nothing, so a failure reaches the caller only as ComException.
   */
  public abstract void refresh()
    throws ComException;
  
  public abstract BStr getTitle()
    throws ComException;
}
