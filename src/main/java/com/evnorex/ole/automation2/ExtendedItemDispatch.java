/*
 * Declares an automation interface over IDispatch. Methods without arguments return a value, and
 * set methods take one argument and return nothing. Values cross as jniwrapper types such as BStr,
 * VariantBool, Int32, Date and Variant, or as further dispatch interfaces that lead to related
 * objects. Every method declares ComException, so any call can fail at the COM boundary. ProgId is
 * a string decoded once, when the interface is initialized.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation.TaskDetails;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ExtendedItemDispatch extends IDispatch
{
    public static final String ProgId = XorStringDecoder.decode("");
    
    void display() throws ComException;
    
    Date getLastModified() throws ComException;
    
    Date getCreated() throws ComException;
    
    Int32 getPageCount() throws ComException;
    
    /**
     * Takes an array of IDocumentDispatch and returns an untyped IDispatch; execute further down
     * is the single-argument form with the same return type.
     */
    IDispatch executeAll(final IDocumentDispatch[] array) throws ComException;
    
    VariantBool isTrusted() throws ComException;
    
    Date getAccessedDate() throws ComException;
    
    Date getLastPrinted() throws ComException;
    
    void setReadOnly(final VariantBool b) throws ComException;
    
    BStr getKeywords() throws ComException;
    
    BStr getSubject() throws ComException;
    
    /**
     * Returns the same DocumentDispatch7 type as getSessionObject, while getDocument2 returns an
     * untyped IDispatch; these are three separate calls.
     */
    DocumentDispatch7 getDocument() throws ComException;
    
    void setTitle(final BStr bStr) throws ComException;
    
    BStr getRevision() throws ComException;
    
    void setStarted(final Date date) throws ComException;
    
    void setAuthor(final BStr bStr) throws ComException;
    
    VariantBool isProtected() throws ComException;
    
    /**
     * Returns a BStr, while setModified takes a Date, so the two do not exchange the same type.
     */
    BStr getModified() throws ComException;
    
    BStr getSubjectText() throws ComException;
    
    Rules getPalette() throws ComException;
    
    void setCreated(final Date date) throws ComException;
    
    Page getPage() throws ComException;
    
    void setPrintable(final VariantBool b) throws ComException;
    
    void setDue(final Date date) throws ComException;
    
    BStr getIdentifier() throws ComException;
    
    void setCategories(final BStr bStr) throws ComException;
    
    /**
     * Takes the same Attachment type that getAttachmentRef returns.
     */
    void setAttachment(final Attachment attachment) throws ComException;
    
    void reset() throws ComException;
    
    BStr getComments() throws ComException;
    
    RecurrencePattern getRecurrence() throws ComException;
    
    void setEnabled(final VariantBool b) throws ComException;
    
    void setHidden(final VariantBool b) throws ComException;
    
    ParentItem getItems() throws ComException;
    
    Rows getRows() throws ComException;
    
    VariantBool isPrinted() throws ComException;
    
    void setCompleted(final Date date) throws ComException;
    
    IApplicationDispatch getFormat() throws ComException;
    
    ParentFolder getParentFolder() throws ComException;
    
    /**
     * Pairs with setEnumeration further down; both use ComEnumerationB.
     */
    ComEnumerationB getEnumeration() throws ComException;
    
    ApplicationDispatch5 getSheet() throws ComException;
    
    /**
     * Returns the raw IUnknown, whereas getUnknown returns the typed Unknown wrapper.
     */
    IUnknown getUnknownRef() throws ComException;
    
    Date getDueDate() throws ComException;
    
    void setApplicationName(final BStr bStr) throws ComException;
    
    void open() throws ComException;
    
    void setNote(final Note note) throws ComException;
    
    BStr getName() throws ComException;
    
    void setBody(final BStr bStr) throws ComException;
    
    Attachment getAttachmentRef() throws ComException;
    
    Window2 getWindow() throws ComException;
    
    /**
     * getNote and setNote exchange the same Note type.
     */
    Note getNote() throws ComException;
    
    VariantBool isSaved() throws ComException;
    
    Unknown getUnknown() throws ComException;
    
    VariantBool isDirty() throws ComException;
    
    VariantBool isLocked() throws ComException;
    
    Date getReminderDate() throws ComException;
    
    void setLocation(final BStr bStr) throws ComException;
    
    Int32 getRevisionCount() throws ComException;
    
    void setCustomer(final BStr bStr) throws ComException;
    
    TaskDetails getTaskDetailsRef() throws ComException;
    
    BStr getSubtitle() throws ComException;
    
    BStr getVersion() throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    BStr getCaption() throws ComException;
    
    IDispatch getDocument2() throws ComException;
    
    BStr getFileName() throws ComException;
    
    VariantBool isEnabled() throws ComException;
    
    Date getTimestamp() throws ComException;
    
    /**
     * Takes a Variant, and this interface declares no getter that returns a Variant.
     */
    void setValue(final Variant variant) throws ComException;
    
    VariantBool isFlagged() throws ComException;
    
    /**
     * Writes a VariantBool of the same type isFlagged reads.
     */
    void setFlag(final VariantBool b) throws ComException;
    
    void save() throws ComException;
    
    VariantBool isReadable() throws ComException;
    
    BStr getHeader() throws ComException;
    
    void setEnumeration(final ComEnumerationB comEnumerationB) throws ComException;
    
    /**
     * Takes the same Category type that getCategory returns.
     */
    void setCategory(final Category category) throws ComException;
    
    void activate() throws ComException;
    
    ReminderTime getReminder() throws ComException;
    
    void close() throws ComException;
    
    void setFooter(final BStr bStr) throws ComException;
    
    void setPageSetup(final ItemFlags itemFlags) throws ComException;
    
    BStr getOutput() throws ComException;
    
    void setTitleText(final BStr bStr) throws ComException;
    
    void setPath(final BStr bStr) throws ComException;
    
    void setModified(final Date date) throws ComException;
    
    Folder2 getCollection() throws ComException;
    
    BStr getLabelText() throws ComException;
    
    Date getDueTime() throws ComException;
    
    Int32 getSize() throws ComException;
    
    IDispatch execute(final IDocumentDispatch documentDispatch) throws ComException;
    
    void setDate(final Date date) throws ComException;
    
    DocumentDispatch7 getSessionObject() throws ComException;
    
    Category getCategory() throws ComException;
    
    IDispatch getParentObject() throws ComException;
    
    Date getStartTime() throws ComException;
    
    void stop() throws ComException;
    
    /**
     * Takes an Int32, and this interface declares no getCount to read it back; the Int32 getters
     * here are getPageCount, getRevisionCount and getSize.
     */
    void setCount(final Int32 int32) throws ComException;
    
    Date getEndTime() throws ComException;
    
    BStr getFolderName() throws ComException;
    
    /**
     * Takes a BStr key and a Variant value, so one call covers values of any automation type a
     * Variant can hold.
     */
    void setProperty(final BStr bStr, final Variant variant) throws ComException;
    
    BStr getLocation() throws ComException;
    
    void setAnnotation(final Annotation annotation) throws ComException;
}
