/*
 * Declares automation calls on a window. The caption is read and written as a Variant, visibility
 * is set and activity is read as VariantBool, and the selection, document, pane holder, view and
 * panes come back as wrappers.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface WindowDispatch6 extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    /**
     * Pairs with getCaption, and both use a Variant.
     */
    void setCaption(Variant v) throws ComException;

    HtmlElementTypeEnum getSelection() throws ComException;

    IDispatch getDocumentRef() throws ComException;

    IApplicationDispatch getPaneHolder() throws ComException;

    void setVisible(VariantBool v) throws ComException;

    ApplicationDispatch5 getView() throws ComException;

    ErrorCode getPanes() throws ComException;

    VariantBool isActive() throws ComException;

    Variant getCaption() throws ComException;
}
