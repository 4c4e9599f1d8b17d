/*
 * Declares the automation calls a caller can make on an application-level COM object through
 * IDispatch. Values cross the boundary as COM wrapper types: text as BStr, flags as VariantBool,
 * numbers as Int32, timestamps as the COM Date type and untyped data as Variant. Related objects
 * come back as interface types from this package or from the api package. Every method declares
 * ComException, so any call can fail with a COM error that the caller must handle.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ApplicationDispatch2 extends IDispatch {
  /**
   * Interface identifier as a String, produced by XorStringDecoder.decode when the interface is
   * first initialized rather than written as a compile-time constant, so it is not inlined into
   * other classes.
   */
  public static final String iid = XorStringDecoder.decode("");

  Date getCreationDate() throws ComException;

  BStr getAuthorName() throws ComException;

  VariantBool isShared() throws ComException;

  Window2 getWindow() throws ComException;

  BStr getPath() throws ComException;

  DocumentInfo getDocumentInfo() throws ComException;

  BStr getName() throws ComException;

  Date getModified() throws ComException;

  ParentFolder getParentFolder() throws ComException;

  void setNote(Note var1) throws ComException;

  Int32 getStyleCount() throws ComException;

  void setTemplatePath(BStr var1) throws ComException;

  void setItemValue(Variant var1) throws ComException;

  VariantBool isTableVisible() throws ComException;

  ReminderTime getReminderTime() throws ComException;

  Int32 getSlideCount() throws ComException;

  Int32 getFieldCount() throws ComException;

  ParentItem getParentItem() throws ComException;

  Page getPage() throws ComException;

  Format getFormat() throws ComException;

  void setCategory(Category var1) throws ComException;

  VariantBool isReadOnly() throws ComException;

  BStr getSummary() throws ComException;

  BStr getComment() throws ComException;

  VariantBool isTemplateFile() throws ComException;

  void setVisible(VariantBool var1) throws ComException;

  /**
   * Takes a single RecipientEntry and returns a plain IDispatch, so the caller has to narrow the
   * result to use a typed interface.
   */
  IDispatch getRecipient(RecipientEntry var1) throws ComException;

  IDispatch getDefaultItem() throws ComException;

  void close() throws ComException;

  void save() throws ComException;

  Rows getRows() throws ComException;

  BStr getDescription() throws ComException;

  void setManager(BStr var1) throws ComException;

  /**
   * Returns the raw IUnknown rather than a dispatch interface; typed access then needs
   * queryInterface, as the co-class wrap methods use.
   */
  IUnknown getUnknown() throws ComException;

  void setCompany(BStr var1) throws ComException;

  BStr getKeywords() throws ComException;

  BStr getLastAuthor() throws ComException;

  /**
   * Takes text as a BStr plus a Variant, so the second argument can carry any automation type.
   */
  void insertText(BStr var1, Variant var2) throws ComException;

  void setSubject(BStr var1) throws ComException;

  FontDescriptor getFontDescriptor() throws ComException;

  void setPageSetup(PageSetup var1) throws ComException;

  BStr getLabel() throws ComException;

  void setTitle(BStr var1) throws ComException;

  Int32 getCount() throws ComException;

  Sheet getSheet() throws ComException;

  RecurrencePattern getRecurrencePattern() throws ComException;

  Attachment getAttachment() throws ComException;

  void setAttachment(Attachment var1) throws ComException;

  IDispatch getParentObject() throws ComException;

  Collection2 getCollection() throws ComException;

  BStr getSubtitle() throws ComException;

  void setPath(BStr var1) throws ComException;

  void setHiddenFlag(VariantBool var1) throws ComException;

  void activate() throws ComException;

  Note getNote() throws ComException;

  void setTitleText(BStr var1) throws ComException;

  VariantBool isMarked() throws ComException;

  /**
   * Array form of getRecipient; the whole RecipientEntry array is passed in one call.
   */
  IDispatch getRecipients(RecipientEntry[] var1) throws ComException;

  VariantBool isLocked() throws ComException;

  BStr getSummaryText() throws ComException;

  void clearSelection() throws ComException;

  Category getCategory() throws ComException;

  Rules getRules() throws ComException;

  BStr getDisplayName() throws ComException;
}
