/*
 * Declares the widest COM dispatch interface among these types: getters and setters for text
 * fields, flags, identifiers, dates and related objects, plus a few actions. Text is exchanged as
 * BStr, flags as VariantBool, counts as Int32 and times as the COM Date type, so callers convert
 * values on both sides. Many properties come in set/get pairs such as subject, body, HTML body,
 * To, Cc, entry ID, store ID, read, flagged, attachment, note and category. Every call can throw
 * ComException, which is the only failure signal for the void methods.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.automation.ole.api.Sheet;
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

public interface RootDispatch extends IDispatch
{

    /**
     * One of four no-argument void actions, along with send, display and close; since nothing is
     * returned, a ComException is the only way any of them reports failure.
     */
    public abstract void save()
        throws ComException;

    public abstract void setPageSetup(PageSetup pagesetup)
        throws ComException;

    public abstract Attachment getAttachment()
        throws ComException;

    public abstract Page getPage()
        throws ComException;

    public abstract void setSubject(BStr bstr)
        throws ComException;

    public abstract Collection2 getCollection()
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract void setBody(BStr bstr)
        throws ComException;

    public abstract Rows getRows()
        throws ComException;

    public abstract void setHtmlBody(BStr bstr)
        throws ComException;

    /**
     * Returns a ReminderTime wrapper rather than a COM Date, unlike getSentDate and
     * getReceivedDate.
     */
    public abstract ReminderTime getReminderTime()
        throws ComException;

    public abstract VariantBool isDeleted()
        throws ComException;

    public abstract void setAttachment(Attachment attachment)
        throws ComException;

    public abstract VariantBool isSent()
        throws ComException;

    public abstract BStr getSubject()
        throws ComException;

    public abstract Sheet getSheet()
        throws ComException;

    /**
     * Takes one RecipientEntry and returns a plain IDispatch, so callers must query it for a typed
     * interface; addRecipients does the same for an array.
     */
    public abstract IDispatch addRecipient(RecipientEntry recipiententry)
        throws ComException;

    public abstract TaskDetails getTaskDetails()
        throws ComException;

    /**
     * Returns the JNIWrapper COM Date type, as getReceivedDate does, not a Java date.
     */
    public abstract Date getSentDate()
        throws ComException;

    public abstract BStr getTo()
        throws ComException;

    public abstract void setCategory(Category category)
        throws ComException;

    public abstract void send()
        throws ComException;

    public abstract RecurrencePattern getRecurrencePattern()
        throws ComException;

    public abstract Links getLinks()
        throws ComException;

    public abstract BStr getBody()
        throws ComException;

    public abstract void setTo(BStr bstr)
        throws ComException;

    public abstract void setFlagged(VariantBool variantbool)
        throws ComException;

    /**
     * Returns Int32, as getSize does, so the caller must read the number out of the wrapper.
     */
    public abstract Int32 getImportance()
        throws ComException;

    public abstract BStr getStoreId()
        throws ComException;

    public abstract Date getReceivedDate()
        throws ComException;

    public abstract void display()
        throws ComException;

    public abstract ParentFolder getParentFolder()
        throws ComException;

    public abstract BStr getCc()
        throws ComException;

    public abstract void setEntryId(BStr bstr)
        throws ComException;

    public abstract VariantBool isRead()
        throws ComException;

    /**
     * Returns an untyped IDispatch, as getApplication does, unlike the typed getApplication of
     * ApplicationDispatch4.
     */
    public abstract IDispatch getNamespace()
        throws ComException;

    public abstract void setRead(VariantBool variantbool)
        throws ComException;

    public abstract Int32 getSize()
        throws ComException;

    public abstract BStr getRtfBody()
        throws ComException;

    public abstract BStr getEntryId()
        throws ComException;

    public abstract VariantBool isUnread()
        throws ComException;

    public abstract BStr getSender()
        throws ComException;

    public abstract Format getFormat()
        throws ComException;

    public abstract Note getNote()
        throws ComException;

    /**
     * The only getter in this interface that takes an argument, a VariantBool.
     */
    public abstract DocumentDispatch getDocument(VariantBool variantbool)
        throws ComException;

    public abstract Category getCategory()
        throws ComException;

    public abstract void setNote(Note note)
        throws ComException;

    public abstract ParentItem getParentItem()
        throws ComException;

    public abstract IDispatch getApplication()
        throws ComException;

    public abstract Window2 getWindow()
        throws ComException;

    public abstract VariantBool isFlagged()
        throws ComException;

    public abstract void close()
        throws ComException;

    public abstract IDispatch addRecipients(RecipientEntry arecipiententry[])
        throws ComException;

    public abstract BStr getPath()
        throws ComException;

    public abstract Rules getRules()
        throws ComException;

    public abstract void setStoreId(BStr bstr)
        throws ComException;

    public abstract BStr getFrom()
        throws ComException;

    /**
     * Pairs a BStr name with a Variant value, whereas setValue below takes only the Variant.
     */
    public abstract void setNamedValue(BStr bstr, Variant variant)
        throws ComException;

    public abstract void setValue(Variant variant)
        throws ComException;

    public abstract void setCc(BStr bstr)
        throws ComException;

    public abstract BStr getHtmlBody()
        throws ComException;

    /**
     * Produced once, when the interface is initialized, from XorStringDecoder; all users share the
     * one decoded string.
     */
    public static final String programId = XorStringDecoder.decode("");

}
