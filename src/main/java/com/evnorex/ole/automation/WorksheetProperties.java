/*
 * Dispatch interface extending DocumentDispatch3 that exposes a worksheet's descriptive and state
 * properties, mostly as getter and setter pairs. Text travels as COM BStr, flags as VariantBool
 * and read through is methods, dates as the COM Date type, and counts and positions as Int32.
 * Several properties use enumeration or dispatch types instead. A few have only one side:
 * categories, template, range, subtitle, locked and printable can only be read, and enabled can
 * only be set. Every method declares ComException.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.FlagsEnum;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public abstract interface WorksheetProperties
  extends DocumentDispatch3
{
  public static final String IID_WorksheetProperties = XorStringDecoder.decode("");
  
  public abstract BStr getSubject()
    throws ComException;
  
  public abstract void setHidden(VariantBool paramVariantBool)
    throws ComException;
  
  /**
   * Dates here, such as the start, due, expiry, created, modified, accessed and last printed
   * dates, use the COM Date type in both directions.
   */
  public abstract Date getStartDate()
    throws ComException;
  
  public abstract void setSaved(VariantBool paramVariantBool)
    throws ComException;
  
  /**
   * Takes a FlagsEnum and two Variants and returns an ObjectC; the Variant arguments carry values
   * whose type is fixed only at run time.
   */
  public abstract ObjectC findRange(FlagsEnum paramFlagsEnum, Variant paramVariant1, Variant paramVariant2)
    throws ComException;
  
  public abstract void setReadOnly(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setSubject(BStr paramBStr)
    throws ComException;
  
  /**
   * Read-only: returns an Alignment, and this interface declares no setter for it.
   */
  public abstract Alignment getCategories()
    throws ComException;
  
  public abstract VariantBool isVisible()
    throws ComException;
  
  public abstract void setStartDate(Date paramDate)
    throws ComException;
  
  public abstract DateTimeApi getHeaderFooter()
    throws ComException;
  
  public abstract BStr getLocation()
    throws ComException;
  
  /**
   * Paired with getStyles; both use ModeEnumC.
   */
  public abstract void setStyles(ModeEnumC paramModeEnumC)
    throws ComException;
  
  public abstract BStr getFileName()
    throws ComException;
  
  /**
   * Read-only property; no setter is declared for the template.
   */
  public abstract Appointment getTemplate()
    throws ComException;
  
  /**
   * The font is carried as an EnumFlagsA value in both directions, paired with getFont.
   */
  public abstract void setFont(EnumFlagsA paramEnumFlagsA)
    throws ComException;
  
  public abstract BStr getTitle()
    throws ComException;
  
  public abstract void setLocation(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getAuthor()
    throws ComException;
  
  /**
   * Takes an Int32 and is paired with getIndex; setCount and getCount follow the same Int32
   * pattern.
   */
  public abstract void setIndex(Int32 paramInt32)
    throws ComException;
  
  public abstract ModeEnumC getStyles()
    throws ComException;
  
  public abstract Int32 getCount()
    throws ComException;
  
  public abstract VariantBool isSaved()
    throws ComException;
  
  public abstract void setFileName(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getComments()
    throws ComException;
  
  public abstract Int32 getIndex()
    throws ComException;
  
  public abstract Date getCreated()
    throws ComException;
  
  public abstract Date getModified()
    throws ComException;
  
  public abstract VariantBool isReadOnly()
    throws ComException;
  
  public abstract BStr getKeywords()
    throws ComException;
  
  public abstract void setCount(Int32 paramInt32)
    throws ComException;
  
  public abstract VariantBool isHidden()
    throws ComException;
  
  /**
   * The locked state can only be read; no matching setter is declared.
   */
  public abstract VariantBool isLocked()
    throws ComException;
  
  public abstract EnumFlagsA getFont()
    throws ComException;
  
  public abstract void setTitle(BStr paramBStr)
    throws ComException;
  
  /**
   * Array form of setPageSetup. No getter returns an array, so reads go through getPageSetup,
   * which returns a single DateTimeApi.
   */
  public abstract void setPageSetups(DateTimeApi[] paramArrayOfDateTimeApi)
    throws ComException;
  
  public abstract void setCreated(Date paramDate)
    throws ComException;
  
  /**
   * The range is read-only here; no setter is declared.
   */
  public abstract WorksheetRange getRange()
    throws ComException;
  
  public abstract void setPageSetup(DateTimeApi paramDateTimeApi)
    throws ComException;
  
  public abstract void setLastPrinted(Date paramDate)
    throws ComException;
  
  public abstract void setAuthor(BStr paramBStr)
    throws ComException;
  
  /**
   * Borders use ModeEnum while styles use ModeEnumC, so values of one cannot be passed to the
   * other.
   */
  public abstract void setBorders(ModeEnum paramModeEnum)
    throws ComException;
  
  public abstract BStr getCategory()
    throws ComException;
  
  public abstract Date getLastPrinted()
    throws ComException;
  
  public abstract void setModified(Date paramDate)
    throws ComException;
  
  public abstract void setComments(BStr paramBStr)
    throws ComException;
  
  public abstract void setKeywords(BStr paramBStr)
    throws ComException;
  
  public abstract Date getDueDate()
    throws ComException;
  
  public abstract void setShared(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setDueDate(Date paramDate)
    throws ComException;
  
  public abstract void setExpiry(Date paramDate)
    throws ComException;
  
  public abstract void setRemarks(BStr paramBStr)
    throws ComException;
  
  public abstract VariantBool isShared()
    throws ComException;
  
  public abstract Date getExpiry()
    throws ComException;
  
  public abstract ModeEnum getBorders()
    throws ComException;
  
  /**
   * Takes and returns nothing; any failure arrives only as ComException.
   */
  public abstract void refresh()
    throws ComException;
  
  /**
   * Array counterpart of setHeaderFooter; like the page setups, it has no array getter.
   */
  public abstract void setHeaderFooters(DateTimeApi[] paramArrayOfDateTimeApi)
    throws ComException;
  
  public abstract VariantBool isProtected()
    throws ComException;
  
  /**
   * The printable state is read-only, like the locked state.
   */
  public abstract VariantBool isPrintable()
    throws ComException;
  
  public abstract void setAccessed(Date paramDate)
    throws ComException;
  
  public abstract DateTimeApi getPageSetup()
    throws ComException;
  
  public abstract BStr getHyperlink()
    throws ComException;
  
  /**
   * Write-only in this interface, which declares no getter for the enabled flag.
   */
  public abstract void setEnabled(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract Date getAccessed()
    throws ComException;
  
  public abstract void setCategory(BStr paramBStr)
    throws ComException;
  
  public abstract void setHyperlink(BStr paramBStr)
    throws ComException;
  
  public abstract void setSummary(BStr paramBStr)
    throws ComException;
  
  public abstract BStr getSummary()
    throws ComException;
  
  public abstract void setVisible(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setHeaderFooter(DateTimeApi paramDateTimeApi)
    throws ComException;
  
  /**
   * The subtitle can only be read through this interface.
   */
  public abstract BStr getSubtitle()
    throws ComException;
  
  public abstract void setProtected(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract BStr getRemarks()
    throws ComException;
}
