/*
 * Declares a document's COM dispatch interface, inheriting EventSinkDispatch. It reads and writes
 * descriptive properties such as author, subject, comments, company, version, language and
 * location, and reaches related objects such as content, template, statistics, summary, schedule
 * and parent document. Text crosses as BStr and numbers as Int32, so callers convert Java values
 * around each call. Some properties are declared here only as getters (author, body, category,
 * last author), and some only as setters (title, keywords, manager).
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventSinkDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface Document2 extends EventSinkDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    ContentItem getContent()
        throws ComException;

    BStr getAuthor()
        throws ComException;

    BStr getSubject()
        throws ComException;

    BStr getBody()
        throws ComException;

    void setTitle(BStr pValue0)
        throws ComException;

    BStr getCategory()
        throws ComException;

    /**
     * Returns a PropertyCollection. The other related objects here (content, template, custom
     * properties, statistics, summary) come back as ContentItem.
     */
    PropertyCollection getProperties()
        throws ComException;

    void setComments(BStr pValue0)
        throws ComException;

    BStr getComments()
        throws ComException;

    /**
     * getRevision yields an Int32, while getRevisionNumber further down yields a BStr; they are
     * separate calls.
     */
    Int32 getRevision()
        throws ComException;

    void setKeywords(BStr pValue0)
        throws ComException;

    void setManager(BStr pValue0)
        throws ComException;

    void setCompany(BStr pValue0)
        throws ComException;

    BStr getCompany()
        throws ComException;

    void setHyperlinkBase(BStr pValue0)
        throws ComException;

    BStr getHyperlinkBase()
        throws ComException;

    ContentItem getTemplate()
        throws ComException;

    BStr getLastAuthor()
        throws ComException;

    /**
     * Takes a Variant, so the argument can carry any automation type the caller wraps into it.
     */
    void setValue(Variant pValue0)
        throws ComException;

    BStr getRevisionNumber()
        throws ComException;

    void setAppName(BStr pValue0)
        throws ComException;

    BStr getAppName()
        throws ComException;

    BStr getVersion()
        throws ComException;

    ContentItem getCustomProperties()
        throws ComException;

    BStr getPresentation()
        throws ComException;

    ContentItem getStatistics()
        throws ComException;

    void setPresentation(BStr pValue0)
        throws ComException;

    void setVersion(BStr pValue0)
        throws ComException;

    ContentItem getSummary()
        throws ComException;

    BStr getSlideTitle()
        throws ComException;

    BStr getNotes()
        throws ComException;

    void clearSummary()
        throws ComException;

    BStr getHelpTopic()
        throws ComException;

    BStr getLanguage()
        throws ComException;

    /**
     * Returns the same interface type, so every call declared here can be made on the result as
     * well.
     */
    Document2 getParentDocument()
        throws ComException;

    void setLanguage(BStr pValue0)
        throws ComException;

    void clearHistory()
        throws ComException;

    /**
     * Takes three inputs, a Date, an Int32 and a Variant, and returns the formatted text as a
     * BStr.
     */
    BStr formatDate(Date pDate0,
                    Int32 pFormat1,
                    Variant pOptions2)
        throws ComException;

    void setHelpTopic(BStr pValue0)
        throws ComException;

    BStr getTemplateName()
        throws ComException;

    void setTemplateName(BStr pValue0)
        throws ComException;

    BStr getSecurity()
        throws ComException;

    void setSecurity(BStr pValue0)
        throws ComException;

    void setSlideTitle(BStr pValue0)
        throws ComException;

    void setNotes(BStr pValue0)
        throws ComException;

    BStr getDisplayName()
        throws ComException;

    BStr getLocation()
        throws ComException;

    /**
     * This is the only member that returns a ScheduleItem.
     */
    ScheduleItem getSchedule()
        throws ComException;

    void setLocation(BStr pValue0)
        throws ComException;

    BStr getCodePage()
        throws ComException;

    /**
     * The code name has a getter and the setCodeName setter below. The code page declared above is
     * only readable.
     */
    BStr getCodeName()
        throws ComException;

    void setCodeName(BStr pValue0)
        throws ComException;
}
