/*
 * Declares a COM dispatch interface reached through IDispatch, made of property reads and writes.
 * Values travel as JNIWrapper types such as BStr and VariantBool, the element type comes back as
 * HtmlElementTypeEnum, and every call declares ComException for a failed COM call.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IHtmlDocumentEvents extends IDispatch {
    /**
     * Interface fields are implicitly static and final, so this identifier is decoded once, when
     * the interface initializes.
     */
    String interfaceId = unnamed.XorStringDecoder.decode("");

    public ApplicationDispatch5 getDocument() throws ComException;

    public HtmlElementTypeEnum getElementType() throws ComException;

    /**
     * Returns the COM boolean wrapper rather than a Java boolean, so callers convert it
     * themselves.
     */
    public VariantBool isReady() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public IDispatch getParent() throws ComException;

    public void setTitle(com.jniwrapper.win32.automation.types.BStr title) throws ComException;

    public com.jniwrapper.win32.automation.types.BStr getTitle() throws ComException;

    public IApplicationDispatch getApplication() throws ComException;

    public VariantTypeEnum getVariantType() throws ComException;
}
