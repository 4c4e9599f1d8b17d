/*
 * Declares the automation members of a container-style COM object reachable through IDispatch.
 * They cover caption, label, text, path and visibility properties, save format and enumeration
 * settings, and navigation to its sheet, window, document and parent. Every method declares
 * ComException. Strings travel as BStr and flags as VariantBool.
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

public interface ContainerDispatch2 extends IDispatch {
  /**
   * Interface identifier decoded at interface initialization, so it is read at run time and not
   * inlined into classes that use it.
   */
  public static final String iid = XorStringDecoder.decode("");

  void setVisible(VariantBool var1) throws ComException;

  void reset() throws ComException;

  Format getFormat() throws ComException;

  void setName(BStr var1) throws ComException;

  void setCaption(BStr var1) throws ComException;

  Sheet getSheet() throws ComException;

  RecipientType getRecipientType() throws ComException;

  BStr getCaption() throws ComException;

  void setLabel(BStr var1) throws ComException;

  Window2 getWindow() throws ComException;

  BStr getLabel() throws ComException;

  void setEnabled(VariantBool var1) throws ComException;

  BStr getPath() throws ComException;

  void setLocked(VariantBool var1) throws ComException;

  /**
   * finish, reset, clearAll and enable take no arguments and return nothing, so their effect shows
   * only through later property reads.
   */
  void finish() throws ComException;

  void setEnumeration(Enumeration var1) throws ComException;

  void setDescription(BStr var1) throws ComException;

  VariantBool isActive() throws ComException;

  void setPath(BStr var1) throws ComException;

  ItemType getItemType() throws ComException;

  /**
   * getIconSource, getIcon and getIconLoader each return an IconLoader.
   */
  IconLoader getIconSource() throws ComException;

  SaveFormatEnum getSaveFormat() throws ComException;

  BStr getText() throws ComException;

  VariantBool isVisible() throws ComException;

  void setCount(Int32 var1) throws ComException;

  Document4 getDocument() throws ComException;

  void setSaveFormat(SaveFormatEnum var1) throws ComException;

  VariantBool isOpen() throws ComException;

  Int32 getIndex() throws ComException;

  IconLoader getIcon() throws ComException;

  /**
   * Needs both a BStr and a RecipientType to produce a Message; RangeDispatch3 declares the same
   * signature.
   */
  Message getMessage(BStr var1, RecipientType var2) throws ComException;

  Enumeration getEnumeration() throws ComException;

  void setText(BStr var1) throws ComException;

  void clearAll() throws ComException;

  IDispatch getParentObject() throws ComException;

  void enable() throws ComException;

  VariantBool isChecked() throws ComException;

  void setDate(Date var1) throws ComException;

  BStr getTitle() throws ComException;

  BStr getComment() throws ComException;

  IconLoader getIconLoader() throws ComException;
}
