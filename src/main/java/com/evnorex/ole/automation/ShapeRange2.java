/*
 * Extends CaptionAccessor with getters for fill, line, shadow, table and text frame wrappers. It
 * adds a visibility flag that can be set and read, and lookups for items by one or two Variants.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.SelectionDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ShapeRange2 extends CaptionAccessor
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract SelectionDispatch2 getFill()
    throws ComException;

  public abstract BStr getName()
    throws ComException;

  /**
   * Takes two Variants and returns DocumentDispatch3, while getShape takes one Variant and returns
   * an ItemObject.
   */
  public abstract DocumentDispatch3 getItemRange(Variant variant, Variant secondVariant)
    throws ComException;

  public abstract ItemObject getShape(Variant variant)
    throws ComException;

  public abstract void setVisible(VariantBool variantbool)
    throws ComException;

  public abstract FlagDispatch getLine()
    throws ComException;

  public abstract VariantBool isVisible()
    throws ComException;

  public abstract Document2 getTextFrame()
    throws ComException;

  /**
   * getFill returns SelectionDispatch2, while this getter returns SelectionDispatch from another
   * package.
   */
  public abstract SelectionDispatch getShadow()
    throws ComException;

  public abstract FolderDispatch getTable()
    throws ComException;
}
