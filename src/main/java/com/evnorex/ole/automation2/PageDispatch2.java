/*
 * Declares a collection-style dispatch interface. getCount reports the size, getItem fetches an
 * entry by a Variant key, and setItem stores a BStr under such a key. It also links to the parent,
 * styles, range and shapes.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface PageDispatch2 extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    Int32 getCount() throws ComException;

    IDispatch getParent() throws ComException;

    /**
     * The tag is a Variant, so the caller decides what type of value it holds.
     */
    void setTag(Variant v) throws ComException;

    ApplicationDispatch5 getStyles() throws ComException;

    IApplicationDispatch getRange() throws ComException;

    IDispatch getItem(Variant v) throws ComException;

    /**
     * Uses the same Variant key form as getItem, with the value passed as a BStr.
     */
    void setItem(Variant v, BStr b) throws ComException;

    HtmlElementTypeEnum getShapes() throws ComException;
}
