/*
 * Describes a COM dispatch interface whose methods read and write properties through IDispatch,
 * using JNIWrapper types such as Int32, BStr and VariantBool. It links to other package types: an
 * ApplicationDispatch5 application, a Chart, a SelectionDispatch4 selection and an
 * HtmlElementTypeEnum body, and every call declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Chart;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IHtmlDocumentView extends IDispatch {
    String interfaceId = unnamed.XorStringDecoder.decode("");

    public void setVisible(VariantBool visible) throws ComException;

    public ApplicationDispatch5 getApplication() throws ComException;

    public Chart getChart() throws ComException;

    /**
     * Despite the name, the declared result is an HtmlElementTypeEnum value, not a dispatch
     * object.
     */
    public HtmlElementTypeEnum getBody() throws ComException;

    public VariantBool isVisible() throws ComException;

    public IApplicationDispatch getFormat() throws ComException;

    /**
     * The index travels as a 32-bit Int32 wrapper, the same type getLength returns.
     */
    public void setIndex(Int32 index) throws ComException;

    public Int32 getLength() throws ComException;

    public IDispatch getOwner() throws ComException;

    public com.jniwrapper.win32.automation.types.BStr getText() throws ComException;

    public SelectionDispatch4 getSelection() throws ComException;
}
