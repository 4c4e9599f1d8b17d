/*
 * Declares a dispatch interface whose members read and write values through COM wrapper types.
 * Level, key, description and date each have a getter and a setter. Every call may throw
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

public interface DocumentObject extends IDispatch
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract Int32 getLeftOffset()
    throws ComException;

  /**
   * getTitle yields an Int32, not a BStr like getCaption and getDescription.
   */
  public abstract Int32 getTitle()
    throws ComException;

  public abstract void setName(BStr bstr)
    throws ComException;

  public abstract Int32 getCount()
    throws ComException;

  public abstract void setRange(Variant variant, Variant secondVariant)
    throws ComException;

  /**
   * Takes a Date, an Int32 and a Variant and returns the result as a BStr.
   */
  public abstract BStr formatDate(Date date, Int32 int32, Variant variant)
    throws ComException;

  public abstract void setDate(Date date)
    throws ComException;

  /**
   * Returns the parent as a bare IDispatch, so callers must query it for a richer interface
   * themselves.
   */
  public abstract IDispatch getParent()
    throws ComException;

  /**
   * setLevel and getLevel both use Int32, so the value is written and read in the same wrapper
   * type.
   */
  public abstract void setLevel(Int32 int32)
    throws ComException;

  public abstract Variant getValueOf(Variant variant)
    throws ComException;

  public abstract BStr getPath()
    throws ComException;

  public abstract BStr getKey()
    throws ComException;

  public abstract void setKind(Int32 int32)
    throws ComException;

  public abstract void reset()
    throws ComException;

  public abstract Int32 getFlags()
    throws ComException;

  public abstract void setEnabled(VariantBool variantbool)
    throws ComException;

  public abstract BStr getDescription()
    throws ComException;

  public abstract BStr getCaption()
    throws ComException;

  /**
   * Links back to DocumentCollection2, which in turn returns Document2 and DocumentDispatch3
   * wrappers.
   */
  public abstract DocumentCollection2 getCollection()
    throws ComException;

  public abstract void setKey(BStr bstr)
    throws ComException;

  public abstract Document2 getDocument()
    throws ComException;

  /**
   * Compares two Variants and reports the outcome as a VariantBool.
   */
  public abstract VariantBool compare(Variant variant, Variant secondVariant)
    throws ComException;

  public abstract VariantBool isVisible()
    throws ComException;

  public abstract Date getDate()
    throws ComException;

  public abstract Int32 getLevel()
    throws ComException;

  public abstract VariantBool isValid()
    throws ComException;

  public abstract void setDescription(BStr bstr)
    throws ComException;
}
