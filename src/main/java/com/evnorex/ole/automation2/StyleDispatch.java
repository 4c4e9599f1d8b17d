/*
 * Declares automation calls on a style. The local name and description are BStr values, and the
 * visible and built-in flags are VariantBool. The font is read through getFontStyle and written
 * through setFont, both with the Font type. Paragraph, table and type details come back as
 * dispatch wrappers.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface StyleDispatch extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    BStr getNameLocal() throws ComException;

    /**
     * Takes the same Font type that getFontStyle returns.
     */
    void setFont(Font font) throws ComException;

    VariantTypeEnum getParagraphFormat() throws ComException;

    void setDescription(BStr b) throws ComException;

    void setVisible(VariantBool v) throws ComException;

    VariantBool isBuiltIn() throws ComException;

    IApplicationDispatch getType() throws ComException;

    HtmlElementTypeEnum getTableFormat() throws ComException;

    Font getFontStyle() throws ComException;

    ApplicationDispatch5 getParent() throws ComException;

    /**
     * Applies the style and hands back a plain IDispatch.
     */
    IDispatch apply() throws ComException;
}
