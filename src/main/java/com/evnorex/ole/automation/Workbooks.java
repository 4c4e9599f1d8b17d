/*
 * Dispatch interface extending EventSinkDispatch for a workbook collection. It returns sheets as
 * DocumentWindow by position, name or active state, opens workbooks, adds and looks up named
 * items, adds and deletes sheets, and runs macros. Every method uses COM types such as BStr,
 * Variant and VariantBool and declares ComException.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventSinkDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public abstract interface Workbooks
  extends EventSinkDispatch
{
  public static final String IID_Workbooks = XorStringDecoder.decode("");
  
  public abstract DocumentWindow getFirstSheet()
    throws ComException;
  
  public abstract DocumentWindow getSheetByName(BStr paramBStr)
    throws ComException;
  
  /**
   * All nine parameters are Variants, so the caller boxes each argument, and position alone says
   * which is which.
   */
  public abstract WorkbookView openWorkbook(Variant paramVariant1, Variant paramVariant2, Variant paramVariant3, Variant paramVariant4, Variant paramVariant5, Variant paramVariant6, Variant paramVariant7, Variant paramVariant8, Variant paramVariant9)
    throws ComException;
  
  public abstract DocumentWindow getLastSheet()
    throws ComException;
  
  public abstract Document2 getNamedItem(BStr paramBStr)
    throws ComException;
  
  public abstract void addSheet(DocumentWindow paramDocumentWindow)
    throws ComException;
  
  public abstract Application getItem(Variant paramVariant)
    throws ComException;
  
  public abstract ApplicationSettings getWorksheets()
    throws ComException;
  
  /**
   * Three BStr values go in with two VariantBool flags, and a BStr comes back.
   */
  public abstract BStr runMacro(BStr paramBStr1, BStr paramBStr2, BStr paramBStr3, VariantBool paramVariantBool1, VariantBool paramVariantBool2)
    throws ComException;
  
  /**
   * Takes an array, so several sheets can be removed in one call.
   */
  public abstract void deleteSheets(DocumentWindow[] paramArrayOfDocumentWindow)
    throws ComException;
  
  public abstract DocumentWindow getActiveSheet()
    throws ComException;
  
  /**
   * Takes a BStr name plus two Variants and returns the new item as a Document2, the same type
   * getNamedItem returns.
   */
  public abstract Document2 addNamedItem(BStr paramBStr, Variant paramVariant1, Variant paramVariant2)
    throws ComException;
}
