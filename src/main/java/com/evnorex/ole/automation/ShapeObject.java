/*
 * Declares a dispatch interface whose members cover naming, ordering, enabled and locked state,
 * dates, indexed properties and frames, all through COM wrapper types; each call may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ShapeObject extends IDispatch
{
  public static final String typeName = XorStringDecoder.decode("");

  /**
   * Shares its name and Int32 return type with DocumentObject.getLeftOffset.
   */
  public abstract Int32 getLeftOffset()
    throws ComException;

  public abstract BStr getName()
    throws ComException;

  public abstract void delete()
    throws ComException;

  /**
   * Indexed by an Int32, which matches the first argument of setProperty.
   */
  public abstract Variant getPropertyAt(Int32 int32)
    throws ComException;

  public abstract FrameObject getFrame()
    throws ComException;

  public abstract VariantBool isEnabled()
    throws ComException;

  public abstract Int32 getType()
    throws ComException;

  public abstract Int32 getZOrder()
    throws ComException;

  /**
   * getParentObject, getOwner and getDocument each return a bare IDispatch that callers must query
   * for a concrete interface.
   */
  public abstract IDispatch getParentObject()
    throws ComException;

  /**
   * Accepts a whole FrameObject array, while setFrame takes a single FrameObject.
   */
  public abstract void setFrames(FrameObject[] frameobjects)
    throws ComException;

  public abstract void setLevel(Int32 int32)
    throws ComException;

  public abstract void setFrame(FrameObject frameobject)
    throws ComException;

  public abstract void setEnabled(VariantBool variantbool)
    throws ComException;

  public abstract IDispatch getOwner()
    throws ComException;

  public abstract Int32 getId()
    throws ComException;

  public abstract void setProperty(Int32 int32, Variant variant)
    throws ComException;

  /**
   * Same parameter list as DocumentObject.formatDate: a Date, an Int32 and a Variant, returning a
   * BStr.
   */
  public abstract BStr format(Date date, Int32 int32, Variant variant)
    throws ComException;

  public abstract void setDate(Date date)
    throws ComException;

  public abstract IDispatch getDocument()
    throws ComException;

  public abstract Date getTimestamp()
    throws ComException;

  public abstract VariantBool isLocked()
    throws ComException;

  public abstract Int32 getCount()
    throws ComException;

  /**
   * Takes a VariantBool and also returns one, unlike setEnabled, which returns nothing.
   */
  public abstract VariantBool toggle(VariantBool variantbool)
    throws ComException;

  public abstract BStr getKeyword()
    throws ComException;

  public abstract void setIndex(Int32 int32)
    throws ComException;

  public abstract BStr describe()
    throws ComException;
}
