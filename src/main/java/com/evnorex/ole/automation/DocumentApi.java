/*
 * Declares an IDispatch interface that mixes navigation to related objects (parent, owner,
 * application, styles) with reads and writes of text, dates, sizes, an index and Int32-indexed
 * Variant entries. Every call may throw ComException and returns JNIWrapper wrapper types rather
 * than Java primitives.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface DocumentApi extends IDispatch {
    /**
     * Implicitly static and final, and set once by XorStringDecoder.
     */
    String INTERFACE_NAME = XorStringDecoder.decode("");

    IDispatch getParent() throws ComException;

    Int32 getCountValue() throws ComException;

    IUnknown getUnknown() throws ComException;

    IDispatch getDispatch() throws ComException;

    Date getCreated() throws ComException;

    Variant getVariant() throws ComException;

    Date getModified() throws ComException;

    void setName(BStr name) throws ComException;

    IUnknown getOwner() throws ComException;

    void setPath(BStr path) throws ComException;

    IDispatch getApplication() throws ComException;

    DocumentDispatch getStyles() throws ComException;

    Int32 getHeight() throws ComException;

    Int32 getBottom() throws ComException;

    Int32 getIndex() throws ComException;

    void setValue(Variant value) throws ComException;

    BStr getTitle() throws ComException;

    BStr getSubject() throws ComException;

    BStr getKeywords() throws ComException;

    Int32 getCategory() throws ComException;

    /**
     * Indexed read paired with setItemAt, which takes the same Int32 index and a Variant value.
     */
    Variant getItemAt(Int32 index) throws ComException;

    void setItemAt(Int32 index, Variant value) throws ComException;

    BStr getComments() throws ComException;

    Int32 getWidth() throws ComException;

    void setComments(BStr comments) throws ComException;

    /**
     * Takes no arguments and returns nothing, so its outcome shows only through the other getters
     * or a ComException.
     */
    void reset() throws ComException;

    void setIndex(Int32 index) throws ComException;
}
