/*
 * Declares the automation members of an item-level COM object behind IDispatch. They range from
 * counts and lookup to text properties, dates, attachments, notes and categories, plus links to
 * its application, workspace, folder and parent. Besides the interface identifier it carries a
 * ProgId string, also decoded at initialization. Every method declares ComException. Many setters
 * take BStr or VariantBool values, and several navigation calls return a plain IDispatch that the
 * caller has to narrow.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ItemDispatch extends IDispatch {
  /**
   * Interface identifier computed at interface initialization, so classes that use it read it at
   * run time rather than inlining it.
   */
  public static final String iid = XorStringDecoder.decode("");

  Window2 getWindow() throws ComException;

  Int32 getItemCount() throws ComException;

  Sheet getSheet() throws ComException;

  Format getItemProperties() throws ComException;

  /**
   * Looks up an item by a Variant, so the key may be any automation type; the result is a plain
   * IDispatch.
   */
  IDispatch getItem(Variant var1) throws ComException;

  IDispatch getDefaultItem() throws ComException;

    /**
     * Programmatic identifier as a String, computed at interface initialization in the same way as
     * iid.
     */
    public static final String ProgId = XorStringDecoder.decode("");
    
    IDispatch getDocument() throws ComException;
    
    BStr getCaption() throws ComException;
    
    BStr getTitle() throws ComException;
    
    /**
     * The final modifiers on parameters in this interface have no effect on callers or
     * implementers, since they bind nothing in an abstract method.
     */
    void setVisible(final VariantBool b) throws ComException;
    
    void setAttachment(final Attachment attachment) throws ComException;
    
    Rules getRules() throws ComException;
    
    ParentItem getItems() throws ComException;
    
    void clear() throws ComException;
    
    void refresh() throws ComException;
    
    Attachment getAttachment() throws ComException;
    
    Date getDate() throws ComException;
    
    /**
     * Batch form of execute: takes an IDocumentDispatch array and returns one IDispatch.
     */
    IDispatch executeAll(final IDocumentDispatch[] array) throws ComException;
    
    void setDescription(final BStr bStr) throws ComException;
    
    Note getNote() throws ComException;
    
    VariantBool isComplete() throws ComException;
    
    IDispatch getParentObject() throws ComException;
    
    void setPageSetup(final ItemFlags itemFlags) throws ComException;
    
    /**
     * Takes a VariantBool and returns a typed DocumentDispatch, unlike getDocument, which returns
     * a plain IDispatch.
     */
    DocumentDispatch openDocument(final VariantBool b) throws ComException;
    
    BStr getDescription() throws ComException;
    
    void setBody(final BStr bStr) throws ComException;
    
    void setLocation(final BStr bStr) throws ComException;
    
    Rows getRows() throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    void setCustomer(final BStr bStr) throws ComException;
    
    ApplicationDispatch5 getApplication() throws ComException;
    
    void save() throws ComException;
    
    VariantBool isReadOnly() throws ComException;
    
    Int32 getImportance() throws ComException;
    
    RecurrencePattern getRecurrence() throws ComException;
    
    void setCategory(final Category category) throws ComException;
    
    void close() throws ComException;
    
    ParentFolder getParentFolder() throws ComException;
    
    IDispatch execute(final IDocumentDispatch documentDispatch) throws ComException;
    
    Folder2 getWorkspace() throws ComException;
    
    /**
     * Pairs a BStr with a Variant, so the value set may be any automation type.
     */
    void setProperty(final BStr bStr, final Variant variant) throws ComException;
    
    IApplicationDispatch getFormat() throws ComException;
    
    BStr getSender() throws ComException;
    
    Date getDueForever() throws ComException;
    
    ReminderTime getOlBtnReminder() throws ComException;
    
    Category getCategory() throws ComException;
    
    /**
     * getUnknown returns the package type Unknown, while getUnknownRef returns the library
     * IUnknown.
     */
    Unknown getUnknown() throws ComException;
    
    Int32 getSize() throws ComException;
    
    Page getPage() throws ComException;
    
    void setFooter(final BStr bStr) throws ComException;
    
    void setSaved(final VariantBool b) throws ComException;
    
    void setValue(final Variant variant) throws ComException;
    
    TaskDetails getTaskDetails() throws ComException;
    
    BStr getAuthor() throws ComException;
    
    BStr getPath() throws ComException;
    
    void setTitleText(final BStr bStr) throws ComException;
    
    BStr getText() throws ComException;
    
    IUnknown getUnknownRef() throws ComException;
    
    BStr getTag() throws ComException;
    
    BStr getFooter() throws ComException;
    
    void setNote(final Note note) throws ComException;
    
    VariantBool isPrintable() throws ComException;
    
    VariantBool isLocked() throws ComException;
    
    BStr getComment() throws ComException;
    
    BStr getFileName() throws ComException;
    
    void setPath(final BStr bStr) throws ComException;
}
