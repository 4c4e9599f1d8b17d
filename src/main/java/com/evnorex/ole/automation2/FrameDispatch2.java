/*
 * Declares read-only automation properties of a frame object. Its name comes back as a BStr, and
 * links to the range, text frame, format, link, parent and wrap come back as other dispatch
 * wrappers.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface FrameDispatch2 extends IDispatch {
    /**
     * Program identifier produced by the decoder when the interface is initialized.
     */
    static final String PROG_ID = XorStringDecoder.decode("");

    HtmlElementTypeEnum getRangeFrame() throws ComException;

    BStr getName() throws ComException;

    ApplicationDispatch5 getLink() throws ComException;

    HtmlElementTypeEnum getTextFrame() throws ComException;

    IApplicationDispatch getFormat() throws ComException;

    IDispatch getParent() throws ComException;

    IDispatch getWrap() throws ComException;
}
