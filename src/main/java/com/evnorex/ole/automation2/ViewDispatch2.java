/*
 * Declares automation calls on a view collection. getCount and getItem index its entries by a
 * Variant key. open takes a BStr location plus Variant content, and activate brings the view
 * forward. Links to the document, application, parent, owner, panes and selection come back as
 * dispatch wrappers, and getUnknown exposes the raw IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ViewDispatch2 extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    IDispatch getDocument() throws ComException;

    Int32 getCount() throws ComException;

    IDispatch getItem(Variant v) throws ComException;

    void setName(BStr b) throws ComException;

    LevelEnum getWindows() throws ComException;

    ApplicationDispatch5 getRange() throws ComException;

    IApplicationDispatch getSelection() throws ComException;

    /**
     * Takes a LevelEnum, the same type that getWindows returns.
     */
    void setZoom(LevelEnum z) throws ComException;

    HtmlElementTypeEnum getPanes() throws ComException;

    /**
     * The location is a BStr, while the content is a Variant so the caller chooses its type.
     */
    void open(BStr location, Variant content) throws ComException;

    IDispatch getApplication() throws ComException;

    void activate() throws ComException;

    IDispatch getParent() throws ComException;

    IUnknown getUnknown() throws ComException;

    IDispatch getSummary() throws ComException;

    IDispatch getOwner() throws ComException;
}
