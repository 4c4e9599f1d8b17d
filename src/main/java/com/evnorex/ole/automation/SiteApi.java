/*
 * Declares an automation interface over IDispatch for a site. It covers position and size, a row
 * and column count, cell access by Int32 index, source and address strings, a selection, an index,
 * zoom, visibility, and actions such as open, close, refresh, clear, reset and show. Each member
 * is a separate COM call that may throw ComException. The interface itself imposes no order on the
 * actions.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.AlignEnum;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface SiteApi extends IDispatch
{
  /**
   * Interface constants are implicitly static, so this string is set once from
   * XorStringDecoder.decode when SiteApi is initialized.
   */
  final public String siteIid = XorStringDecoder.decode("");
	
  public abstract Int32 getWidth()
    throws ComException;

  public abstract void setHeight(Int32 int32)
    throws ComException;

  /**
   * getCell and setCellValue both address a cell by one Int32 index, with the value carried as a
   * Variant. No range check is made on this side of the call.
   */
  public abstract Variant getCell(Int32 int32)
    throws ComException;

  public abstract Int32 getRowCount()
    throws ComException;

  public abstract void setSource(BStr bstr)
    throws ComException;

  public abstract Int32 getColumnCount()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getAddress()
    throws ComException;

  public abstract Int32 getLeft()
    throws ComException;

  public abstract void activate()
    throws ComException;

  public abstract Int32 getTop()
    throws ComException;

  public abstract void refresh()
    throws ComException;

  public abstract void clear()
    throws ComException;

  public abstract void setLeft(Int32 int32)
    throws ComException;

  public abstract void open()
    throws ComException;

  public abstract void close()
    throws ComException;

  /**
   * The fully qualified name selects the AlignEnum in this package, not the automation2 AlignEnum
   * named in the imports.
   */
  public abstract com.evnorex.ole.automation.AlignEnum getParentSite()
    throws ComException;

  public abstract void setTop(Int32 int32)
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getUrl()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getTitle()
    throws ComException;

  /**
   * getSelection returns a DocumentCollection2 wrapper instead of a raw IDispatch.
   */
  public abstract com.evnorex.ole.automation.DocumentCollection2 getSelection()
    throws ComException;

  public abstract Int32 getZoom()
    throws ComException;

  /**
   * setIndex and getIndex read and write the same Int32 property, while removeAt also takes an
   * Int32 argument.
   */
  public abstract void setIndex(Int32 int32)
    throws ComException;

  public abstract void setCellValue(Int32 int32, Variant variant)
    throws ComException;

  public abstract Int32 getIndex()
    throws ComException;

  public abstract void removeAt(Int32 int32)
    throws ComException;

  public abstract void reset()
    throws ComException;

  public abstract VariantBool isVisible()
    throws ComException;

  public abstract void show()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getName()
    throws ComException;
}
