/*
 * Declares a large dispatch interface for a text-bearing COM object. Most members read or write
 * one string property as BStr: text, caption, culture, author, category name, key, and so on. The
 * rest navigate to related objects, such as storage, info, job, values and table format, or act on
 * the object: reset, flush, apply, attach and addItems. getTable and getLinks return TextFrame
 * again, so callers can walk linked frames with this same interface. Each call may throw
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

import unnamed.XorStringDecoder;

public interface TextFrame
    extends IDispatch
{
    static final String TYPE_NAME = XorStringDecoder.decode("");

    IChartDispatch getStorage()
        throws ComException;

    void setSender(BStr sender)
    throws ComException;

    void setAddress(BStr address)
    throws ComException;

    /**
     * Reads a string named type name, separate from the TYPE_NAME constant above.
     */
    BStr getTypeName()
    throws ComException;

    BStr getRegion()
    throws ComException;

    IApplicationDispatch getFormatInfo()
        throws ComException;

    /**
     * getInfo, getDetails and getHandle all return ApplicationDispatch3.
     */
    ApplicationDispatch3 getInfo()
    throws ComException;

    ApplicationDispatch3 getDetails()
    throws ComException;

    BStr getCulture()
        throws ComException;

    /**
     * Writes the same BStr property that getCulture reads.
     */
    void setCulture(BStr culture)
        throws ComException;

    void reset()
    throws ComException;

    BStr getSubtitle()
    throws ComException;

    BStr getSummary()
    throws ComException;

    void setLocale(BStr value)
    throws ComException;

    void setAlias(BStr alias)
        throws ComException;

    void setHeader(BStr haeder)
    throws ComException;

    BStr getOwner()
    throws ComException;

    void setAuthor(BStr author)
        throws ComException;

    IDispatch getRoot()
    throws ComException;

    BStr getText()
        throws ComException;

    BStr getSourceText()
    throws ComException;

    void flush()
        throws ComException;

    Window2 getSnapshot()
        throws ComException;

    void setGroup(BStr group)
        throws ComException;

    void setClass(BStr filename)
    throws ComException;

    Values getValues()
    throws ComException;

    BStr getJoin()
        throws ComException;

    BStr getDisplayName()
        throws ComException;

    void setFilterText(BStr filterText)
    throws ComException;

    void setJoinTo(BStr joinTo)
    throws ComException;

    BStr getLabel()
    throws ComException;

    BStr getDescriptor()
        throws ComException;

    BStr getEntry()
    throws ComException;

    /**
     * Takes raw IUnknown references, so any COM object can be passed without first being wrapped
     * in a typed interface.
     */
    void addItems(IUnknown[] unknowns)
    throws ComException;

    void setKey(BStr key)
    throws ComException;

    ApplicationDispatch5 getItemsList()
        throws ComException;

    /**
     * Returns another TextFrame, so the result supports every method here.
     */
    TextFrame getTable()
        throws ComException;

    /**
     * Takes a BStr, while getHandle further down returns ApplicationDispatch3.
     */
    void setHandle(BStr handle)
    throws ComException;

    TextFrame getLinks()
        throws ComException;

    BStr getAccount()
    throws ComException;

    BStr getHost()
    throws ComException;

    BStr getAddressValue()
        throws ComException;

    BStr getGroupName()
        throws ComException;

    /**
     * Two-argument form of applyOne; both take Variant values, so any COM type can be passed.
     */
    void apply(Variant val1, Variant val2)
        throws ComException;

    void setBody(BStr body)
        throws ComException;

    void setIcon(BStr icon)
        throws ComException;

    void applyOne(Variant val)
    throws ComException;

    BStr getCaption()
    throws ComException;

    BStr getFileName()
    throws ComException;

    JobDispatch getJob()
        throws ComException;

    BStr getKeyName()
        throws ComException;

    ApplicationDispatch3 getHandle()
    throws ComException;

    void setMarker(BStr marker)
    throws ComException;

    IUnknown getBinder()
    throws ComException;

    BStr getIdentifier()
    throws ComException;

    FormatEnumeration getMeta()
    throws ComException;

    IDateDispatch getRecurrencePattern()
    throws ComException;

    BStr getEnum()
    throws ComException;

    void setGuid(BStr guid)
    throws ComException;

    /**
     * Takes a Date, a maximum length as Int32 and a Variant of flags, and returns the snippet as a
     * BStr.
     */
    BStr getSnippet(Date date, Int32 maxLen, Variant flags)
    throws ComException;

    BStr getCategoryName()
        throws ComException;

    /**
     * Writes the BStr property that getEnum reads.
     */
    void setEnum(BStr value)
        throws ComException;

    void setCategoryName(BStr categoryName)
        throws ComException;

    BStr getBase()
        throws ComException;

    BStr getMessage()
    throws ComException;

    void setBaseUrl(BStr baseUrl)
    throws ComException;

    /**
     * Takes a single IUnknown; addItems takes an array of the same type.
     */
    void attach(IUnknown target)
    throws ComException;

    IRangeDispatch getTableFormat()
    throws ComException;

    void setMime(BStr mimeType)
    throws ComException;

    void setTag(BStr tag)
        throws ComException;
}
