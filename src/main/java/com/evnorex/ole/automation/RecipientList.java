/*
 * Declares a dispatch interface that hands out RangeDispatch items three ways: with no argument,
 * by a Variant name and by an Int32 position. It also has a settable count and a parent IUnknown.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.RangeDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface RecipientList extends IDispatch
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract IUnknown getParentUnknown()
    throws ComException;

  /**
   * getCount and setCount share the Int32 wrapper type.
   */
  public abstract Int32 getCount()
    throws ComException;

  public abstract void setCount(Int32 int32)
    throws ComException;

  public abstract RangeDispatch getItem()
    throws ComException;

  public abstract RangeDispatch getItemByName(Variant variant)
    throws ComException;

  public abstract RangeDispatch getItemAt(Int32 int32)
    throws ComException;
}
