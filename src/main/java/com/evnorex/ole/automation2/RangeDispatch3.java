/*
 * Declares the automation members of a range-like COM object behind IDispatch. Text, formula,
 * address and name travel as BStr, and selection and emptiness checks as VariantBool. It adds the
 * calls collapseRange, expandRange, selectRange and clear, and navigation to its window, sheet and
 * document. Every method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface RangeDispatch3 extends IDispatch {
  public static final String iid = XorStringDecoder.decode("");

  BStr getText() throws ComException;

  void clear() throws ComException;

  /**
   * getDocumentRef returns a plain IDispatch, while getDocument returns the typed Document4.
   */
  IDispatch getDocumentRef() throws ComException;

  Window2 getWindow() throws ComException;

  Document4 getDocument() throws ComException;

  void collapseRange() throws ComException;

  /**
   * Same signature as getMessage in ContainerDispatch2: a BStr and a RecipientType yield a
   * Message.
   */
  Message getMessage(BStr var1, RecipientType var2) throws ComException;

  BStr getFormula() throws ComException;

  VariantBool isEmpty() throws ComException;

  Format getFormat() throws ComException;

  BStr getAddress() throws ComException;

  IconLoader getIconLoader() throws ComException;

  void setText(BStr var1) throws ComException;

  void setFormula(BStr var1) throws ComException;

  void setAddress(BStr var1) throws ComException;

  /**
   * setValue takes a BStr, not a Variant, so every value set this way is passed as text.
   */
  void setValue(BStr var1) throws ComException;

  void setIndex(Int32 var1) throws ComException;

  Sheet getSheet() throws ComException;

  void selectRange() throws ComException;

  void expandRange() throws ComException;

  void setVisible(VariantBool var1) throws ComException;

  BStr getName() throws ComException;

  Int32 getColumn() throws ComException;

  void setDate(Date var1) throws ComException;

  RecipientType getRecipientType() throws ComException;

  ItemType getItemType() throws ComException;

  VariantBool isSelected() throws ComException;
}
