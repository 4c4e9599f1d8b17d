/*
 * Declares a broad dispatch interface for an item-like COM object. It offers scheduling dates,
 * titles, text fields and flags. It manages recipients singly or by array, with custom fields,
 * recurrence and view settings. Lifecycle calls are open, activate, refresh, reset and clear, and
 * getClone returns another Result. Several properties come as get/set pairs with matching types:
 * active pane, privacy, policy, view and attachment. Navigation methods lead to container, store,
 * collection, selection and schema objects. Dates use the COM Date type, strings BStr and yes/no
 * values VariantBool, and each call may throw ComException.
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

public interface Result
    extends IDispatch
{
    static final String TYPE_NAME = XorStringDecoder.decode("");

    /**
     * Paired with setActivePane below; both use PrintModeEnum, so a value read here can be written
     * straight back.
     */
    PrintModeEnum getActivePane()
        throws ComException;

    void setActivePane(PrintModeEnum activePane)
        throws ComException;

    void setTitle(BStr title)
    throws ComException;

    Date getDueDate()
        throws ComException;

    BStr getLocation()
        throws ComException;

    BStr getDescription()
        throws ComException;

    IDispatch getOwnerItem()
    throws ComException;

    Folder2 getRecipientsSet()
    throws ComException;

    /**
     * Takes a ZoomModeEnum, the same type getView returns, so the view setting round-trips without
     * conversion.
     */
    void setView(ZoomModeEnum view)
        throws ComException;

    /**
     * The mode is an ItemFlags code, so callers pass ItemFlags.NONE, SINGLE or DOUBLE wrapped in
     * an ItemFlags.
     */
    void setDisplayMode(ItemFlags displayMode)
        throws ComException;

    void setStartDate(Date startDate)
        throws ComException;

    BStr getSubjectPrefix()
    throws ComException;

    BStr getNotes()
    throws ComException;

    VariantBool isAllDay()
        throws ComException;

    IApplicationDispatch getPageSetup()
        throws ComException;

    VariantBool isReminderSet()
        throws ComException;

    void setVisible(VariantBool visible)
        throws ComException;

    /**
     * Takes a name as BStr and a value as a Variant, so the value can be any COM type.
     */
    void addCustomField(BStr name, Variant value)
        throws ComException;

    /**
     * isPrivate reads and setPrivate writes the same VariantBool-typed property.
     */
    VariantBool isPrivate()
        throws ComException;

    void setPrivate(VariantBool privateFlag)
        throws ComException;

    Date getEndDate()
        throws ComException;

    VariantBool isRecurring()
        throws ComException;

    void setMeetingStatus(BStr format)
        throws ComException;

    void setRecurring(VariantBool recurring)
        throws ComException;

    /**
     * The recurrence details come back as a RecurrencePattern object, separate from the
     * isRecurring and setRecurring flag pair.
     */
    RecurrencePattern getRecurrencePattern()
        throws ComException;

    ApplicationDispatch5 getContainer()
        throws ComException;

    /**
     * Returns a Category; setFormatType further down takes the same type.
     */
    Category getFormat()
        throws ComException;

    void setCreatedDate(Date createdDate)
        throws ComException;

    VariantBool isEncrypted()
        throws ComException;

    BStr getSenderName()
        throws ComException;

    Date getReceivedDate()
    throws ComException;

    BStr getAuthor()
        throws ComException;

    BStr getTitle()
        throws ComException;

    Rules getFlags()
        throws ComException;

    void setSentDate(Date sentDate)
        throws ComException;

    void setEnabled(VariantBool enabled)
        throws ComException;

    IDispatch getParentObject()
        throws ComException;

    /**
     * Returns an ItemList, whose interface supports adding and finding items.
     */
    ItemList getCollection()
        throws ComException;

    BStr getPath()
        throws ComException;

    VariantBool isHidden()
        throws ComException;

    ReminderTime getMailFormat()
        throws ComException;

    VariantBool isBusy()
        throws ComException;

    void setCaption(BStr caption)
        throws ComException;

    VariantBool isModified()
        throws ComException;

    /**
     * Takes a VariantBool and returns an Item, unlike the other setters in this interface, which
     * return nothing.
     */
    Item setAutoLink(VariantBool active)
        throws ComException;

    /**
     * Paired with getPolicy; both use ItemType.
     */
    void setPolicy(ItemType policy)
    throws ComException;

    ItemType getPolicy()
    throws ComException;

    Folder getStore()
        throws ComException;

    IDocumentDispatch getRecipient()
        throws ComException;

    Int32 getCount()
        throws ComException;

    Sheets getSelection()
        throws ComException;

    BStr getSource()
        throws ComException;

    VariantBool isVisibleOnly()
        throws ComException;

    BStr getPattern()
        throws ComException;

    BStr getTarget()
        throws ComException;

    void setFilter(BStr filter)
        throws ComException;

    BStr getSignature()
        throws ComException;

    OrientationEnum getAttachment()
        throws ComException;

    BStr getUrl()
        throws ComException;

    DocumentDispatch7 getAccessor()
        throws ComException;

    void setDeadline(Date deadline)
        throws ComException;

    void setClassName(BStr className)
        throws ComException;

    Date getTimestamp()
    throws ComException;

    Date getModifiedDate()
    throws ComException;

    Rows getFont()
        throws ComException;

    /**
     * Single-recipient form; addRecipients takes an array of the same IDocumentDispatch type.
     */
    void addRecipient(IDocumentDispatch recipient)
        throws ComException;

    Date getLastModified()
    throws ComException;

    void clear()
        throws ComException;

    Window2 getColumns()
        throws ComException;

    Int32 getIndex()
    throws ComException;

    void addRecipients(IDocumentDispatch[] recipients)
        throws ComException;

    void setShown(VariantBool shown)
        throws ComException;

    /**
     * Returns an IDispatch, as does the single removeRecipient, while the add methods return
     * nothing.
     */
    IDispatch removeRecipients(IDocumentDispatch[] recipients)
        throws ComException;

    Date getStartTime()
        throws ComException;

    /**
     * Takes an OrientationEnum, the type getAttachment returns, so a read value can be written
     * back.
     */
    void setAttachment(OrientationEnum attachExt)
        throws ComException;

    IDateDispatch getTemplate()
        throws ComException;

    void setHelpFile(BStr helpFile)
        throws ComException;

    BStr getHelpContext()
        throws ComException;

    IDispatch removeRecipient(IDocumentDispatch recipient)
        throws ComException;

    /**
     * Takes a Variant, so any COM value type can be stored.
     */
    void setValue(Variant result)
        throws ComException;

    void setFormatType(Category formatType)
    throws ComException;

    void setIconName(BStr iconName)
        throws ComException;

    /**
     * Returns another Result, so the returned object offers every method declared here.
     */
    Result getClone()
        throws ComException;

    Sheets getRange()
        throws ComException;

    BStr getTag()
        throws ComException;

    DocumentDispatch7 getObjectRef()
        throws ComException;

    void setName(BStr name)
        throws ComException;

    void activate()
        throws ComException;

    void refresh()
        throws ComException;

    void reset()
        throws ComException;

    void setDueTime(Date dueTime)
        throws ComException;

    IUnknown getUnknown()
    throws ComException;

    ZoomModeEnum getView()
        throws ComException;

    VariantBool isVisible()
        throws ComException;

    void open()
        throws ComException;

    BStr getKey()
        throws ComException;

    VariantBool isEmpty()
        throws ComException;

    void setChecked(VariantBool checked)
        throws ComException;

    Date getCreationTime()
        throws ComException;

    Pages getSettings()
        throws ComException;

    /**
     * Returns a TaskDetails object from the separate automation package.
     */
    TaskDetails getSchema()
        throws ComException;
}
