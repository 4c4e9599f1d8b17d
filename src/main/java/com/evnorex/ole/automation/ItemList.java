/*
 * Dispatch list interface that gives its length as an Int32 and returns items as
 * PropertiesDispatch, looked up by a Variant key.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public abstract interface ItemList
  extends IDispatch
{
  public static final String IID_ItemList = XorStringDecoder.decode("");
  
  /**
   * The index arrives as a Variant, so the caller decides its kind at run time.
   */
  public abstract PropertiesDispatch getItemByIndex(Variant paramVariant)
    throws ComException;
  
  public abstract Int32 getLength()
    throws ComException;
}
