/*
 * Declares a COM dispatch interface of property getters and setters reached through IDispatch. It
 * exposes a Chart, an ApplicationDispatch5 document, a format, an element type as
 * HtmlElementTypeEnum and a tag name as BStr, and each method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Chart;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IHtmlElementEvents extends IDispatch {
    String interfaceId = unnamed.XorStringDecoder.decode("");

    public Chart getChart() throws ComException;

    public void setIndex(Int32 index) throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public ApplicationDispatch5 getDocument() throws ComException;

    public IApplicationDispatch getFormat() throws ComException;

    /**
     * Reads back the state written by setEnabled as a COM VariantBool.
     */
    public VariantBool isEnabled() throws ComException;

    public Int32 getLength() throws ComException;

    /**
     * Yields the same enumeration wrapper type that the other interfaces in this package use for
     * element types.
     */
    public HtmlElementTypeEnum getElementType() throws ComException;

    public com.jniwrapper.win32.automation.types.BStr getTagName() throws ComException;

    public IDispatch getParent() throws ComException;
}
