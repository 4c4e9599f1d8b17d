/*
 * Declares an automation interface over IDispatch for reading a frame's title, item count, parent
 * frame, underlying IUnknown and indexed items or children. Each method is a COM call that may
 * throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface FrameApi extends IDispatch
{
  final public static String frameIid = XorStringDecoder.decode("");
	
  /**
   * getItemAt and getChildAt both take an Int32 index and return PropertyDispatch. No index range
   * is checked on this side of the call.
   */
  public abstract com.evnorex.ole.automation.PropertyDispatch getItemAt(com.jniwrapper.Int32 int32)
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getTitle()
    throws ComException;

  public abstract com.evnorex.ole.automation.LookupDispatch getParentFrame()
    throws ComException;

  public abstract com.evnorex.ole.automation.PropertyDispatch getChildAt(com.jniwrapper.Int32 int32)
    throws ComException;

  public abstract com.jniwrapper.Int32 getCount()
    throws ComException;

  public abstract IUnknown getUnknown()
    throws ComException;
}
