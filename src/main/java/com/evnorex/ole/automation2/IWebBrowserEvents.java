/*
 * Declares a COM dispatch interface reached through IDispatch. It has an indexed item collection
 * (getCount, getItem, setItem with Variant arguments), two navigate overloads that return a
 * Document, and getters for the document, the application, the selection and the element type,
 * each declaring ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IWebBrowserEvents extends IDispatch {
    String interfaceId = unnamed.XorStringDecoder.decode("");

    public HtmlElementTypeEnum getElementType() throws ComException;

    public void setItem(Variant value) throws ComException;

    public IDispatch getDocument() throws ComException;

    /**
     * The overload with a Variant flags argument; the one-argument form below takes only the BStr
     * URL.
     */
    public Document navigate(com.jniwrapper.win32.automation.types.BStr url, Variant flags) throws ComException;

    public IApplicationDispatch getApplication() throws ComException;

    /**
     * The count is an Int32 wrapper, while items are addressed by a Variant index.
     */
    public Int32 getCount() throws ComException;

    public Document getItem(Variant index) throws ComException;

    public ApplicationDispatch5 getSelection() throws ComException;

    public Document navigate(com.jniwrapper.win32.automation.types.BStr url) throws ComException;
}
