/*
 * Declares a COM dispatch interface with getters for the document, the ready state, the element
 * type, the parent and the application. Items are read and written through Variant arguments, and
 * open takes a BStr name plus Variant options and returns an Account; every call declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IWebBrowserView extends IDispatch {
    String interfaceId = unnamed.XorStringDecoder.decode("");

    public ApplicationDispatch5 getDocument() throws ComException;

    /**
     * The ready state is an Int32 wrapper, not one of the package's enumeration classes.
     */
    public Int32 getReadyState() throws ComException;

    public HtmlElementTypeEnum getElementType() throws ComException;

    public IDispatch getParent() throws ComException;

    public Account getItem(Variant index) throws ComException;

    public IApplicationDispatch getApplication() throws ComException;

    public void setItem(Variant value) throws ComException;

    /**
     * The name is a COM BStr and the options a Variant; the result has the same Account type as
     * getItem.
     */
    public Account open(com.jniwrapper.win32.automation.types.BStr name, Variant options) throws ComException;
}
