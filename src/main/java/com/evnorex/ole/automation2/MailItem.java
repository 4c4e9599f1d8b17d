/*
 * Declares the dispatch interface of a mail-message object. Its getters read body, size,
 * importance, entry id, message class, conversation topic and linked objects. Its setters cover
 * subject, recipients, importance, categories, sensitivity, company, received time and several
 * yes/no flags. Its actions are save, send, delete, display and forward. Every call is a COM call
 * that can fail with ComException. Strings pass as BStr, dates as Date, numbers as Int32 and
 * yes/no values as VariantBool.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

import unnamed.XorStringDecoder;

public interface MailItem
    extends IDispatch
{

    static final String TYPE_NAME = XorStringDecoder.decode("");

    OlItemType getFolder()
        throws ComException;

    void setSubject(BStr pbstrSubject)
        throws ComException;

    BStr getBody()
        throws ComException;

    ApplicationDispatch5 getParent()
        throws ComException;

    /**
     * Importance is written as an Int32 and read back through getImportance, also as Int32.
     */
    void setImportance(Int32 pimport)
        throws ComException;

    IWebBrowserEvents getAttachments()
        throws ComException;

    void save()
        throws ComException;

    void setTo(BStr pbstrTo)
        throws ComException;

    Window2 getRecipients()
        throws ComException;

    OlRecipientType getActions()
        throws ComException;

    void setReceivedTime(Date preceivedtime)
        throws ComException;

    void send()
        throws ComException;

    Int32 getSize()
        throws ComException;

    IDispatch getApplication()
        throws ComException;

    /**
     * Returns a VariantBool, the COM boolean wrapper, rather than a Java boolean; isSaved, isSent
     * and isTaskOwned follow the same pattern.
     */
    VariantBool isUnread()
        throws ComException;

    void delete()
        throws ComException;

    BStr getEntryId()
        throws ComException;

    void display()
        throws ComException;

    VariantBool isSaved()
        throws ComException;

    Range getSession()
        throws ComException;

    void setCategories(BStr pbstrCategories)
        throws ComException;

    BStr getConversationTopic()
        throws ComException;

    /**
     * The flag is passed as a VariantBool; setAutoResolve and setOutOfOffice take their flags the
     * same way.
     */
    void setFlagged(VariantBool pbFlagged)
        throws ComException;

    /**
     * getLinks and getUserProperties both return IconLoader.
     */
    IconLoader getLinks()
        throws ComException;

    BStr getMessageClass()
        throws ComException;

    VariantBool isSent()
        throws ComException;

    void setAutoResolve(VariantBool pautoresolve)
        throws ComException;

    void setOutOfOffice(VariantBool pbOutOfOffice)
        throws ComException;

    IconLoader getUserProperties()
        throws ComException;

    IApplicationDispatch getOwner()
        throws ComException;

    Document4 getOutputFormat()
        throws ComException;

    Int32 getImportance()
        throws ComException;

    void setCompany(BStr pbstrCompany)
        throws ComException;

    VariantBool isTaskOwned()
        throws ComException;

    void setSensitivity(Int32 psens)
        throws ComException;

    /**
     * Takes a BStr and an OlRecipientType and returns a Message. getActions returns the same
     * OlRecipientType type.
     */
    Message forward(BStr pmailitem, OlRecipientType recipientType)
        throws ComException;

}
