/*
 * Dispatch collection interface with a count, a parent returned as a raw IUnknown, and items
 * fetched by Int32 index.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public abstract interface ItemCollection3
  extends IDispatch
{
  public static final String IID_ItemCollection3 = XorStringDecoder.decode("");
  
  public abstract Int32 getCount()
    throws ComException;
  
  /**
   * Although it is a setter, it returns a CollectionElement rather than nothing.
   */
  public abstract CollectionElement setCount(Int32 paramInt32)
    throws ComException;
  
  public abstract IUnknown getParent()
    throws ComException;
  
  public abstract CollectionElement getItem(Int32 paramInt32)
    throws ComException;
}
