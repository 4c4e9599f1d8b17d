/*
 * Declares the dispatch interface of a document-like COM object. It reads name, date, category,
 * body text, line count and display text, and sets category, title and text. It also navigates to
 * parent, container, style and related objects, and can hide or close the object. Strings travel
 * as BStr, dates as the COM Date type, and counts as Int32. Each call can fail with ComException,
 * which the caller must handle.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

import unnamed.XorStringDecoder;

public interface Document3
    extends IDispatch
{
    /**
     * Type-name constant for this interface, decoded once when the interface is initialised.
     */
    static final String TYPE_NAME = XorStringDecoder.decode("");

    BStr getNameText()
        throws ComException;

    Date getDate()
        throws ComException;

    BStr getCategory()
        throws ComException;

    /**
     * The only writable property of this interface that also has a getter here; getCategory reads
     * it back.
     */
    void setCategory(BStr category)
        throws ComException;

    Rows getFontObject()
        throws ComException;

    IDispatch getParentItem()
        throws ComException;

    IDateDispatch getPage()
    throws ComException;

    void hide()
        throws ComException;

    Window2 getCollection()
        throws ComException;

    void setTitle(BStr title)
        throws ComException;

    ReminderTime getBodyFormat()
        throws ComException;

    /**
     * Returns an Int32 wrapper rather than a Java int, so callers read the number from the
     * wrapper.
     */
    Int32 getLineCount()
        throws ComException;

    BStr getHtmlBody()
        throws ComException;

    ApplicationDispatch5 getContainerRef()
        throws ComException;

    void close()
        throws ComException;

    Date getDateStamp()
        throws ComException;

    void setText(BStr txt)
        throws ComException;

    IApplicationDispatch getStyle()
        throws ComException;

    BStr getDisplayText()
        throws ComException;
}
