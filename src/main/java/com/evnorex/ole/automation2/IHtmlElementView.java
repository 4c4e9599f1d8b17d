/*
 * Declares a COM dispatch interface for an element. It covers property reads and writes (id, tag
 * name, inner HTML, visibility, enabled state), tree navigation through parent element, parent
 * node, container and child count, event attachment, and the actions click and focus. All calls go
 * through IDispatch with JNIWrapper types and declare ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IHtmlElementView extends IDispatch {
    String interfaceId = unnamed.XorStringDecoder.decode("");

    public ApplicationDispatch5 getDocumentElement() throws ComException;

    public IDispatch getContainer() throws ComException;

    /**
     * The mode is returned as the package's ModeEnum3 enumeration wrapper.
     */
    public ModeEnum3 getMode() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    /**
     * The markup comes back as a COM BStr, not a Java String.
     */
    public com.jniwrapper.win32.automation.types.BStr getInnerHtml() throws ComException;

    /**
     * Registers one dispatch handler under a BStr event name; attachEvents below takes several
     * handlers for one name.
     */
    public void attachEvent(IDispatch handler, com.jniwrapper.win32.automation.types.BStr eventName) throws ComException;

    public Folder2 getFolder() throws ComException;

    public HtmlElementTypeEnum getElementType() throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public IApplicationDispatch getFormat() throws ComException;

    public VariantBool isDisabled() throws ComException;

    public void click() throws ComException;

    public IDispatch getParentElement() throws ComException;

    public com.jniwrapper.win32.automation.types.BStr getTagName() throws ComException;

    /**
     * Takes an array of handlers that all share the single event name given as the second
     * argument.
     */
    public void attachEvents(IDispatch[] handlers, com.jniwrapper.win32.automation.types.BStr eventName) throws ComException;

    public VariantBool isVisible() throws ComException;

    /**
     * The count is an Int32 wrapper, the same 32-bit type used elsewhere in this package.
     */
    public Int32 getChildCount() throws ComException;

    public com.jniwrapper.win32.automation.types.BStr getId() throws ComException;

    /**
     * getParentElement and getParentNode both return a plain IDispatch, so callers query for a
     * more specific interface themselves.
     */
    public IDispatch getParentNode() throws ComException;

    public VariantBool isChecked() throws ComException;

    public void setId(com.jniwrapper.win32.automation.types.BStr id) throws ComException;

    /**
     * Like click, takes no arguments and returns nothing; a ComException is its only sign of
     * failure.
     */
    public void focus() throws ComException;
}
