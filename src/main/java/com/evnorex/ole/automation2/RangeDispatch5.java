/*
 * Declares read-only automation properties of a text range. Its text comes back as a BStr, and its
 * document range, parent, font and style range come back as dispatch wrappers.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface RangeDispatch5 extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    BStr getText() throws ComException;

    IApplicationDispatch getDocumentRange() throws ComException;

    IDispatch getParent() throws ComException;

    ApplicationDispatch5 getFont() throws ComException;

    HtmlElementTypeEnum getStyleRange() throws ComException;
}
