/*
 * Declares an automation collection of DocumentDispatch objects. Documents are fetched, found or
 * opened by Variant key, and the collection reports both a count and a length. Related
 * application, parent, owner, window, selection, active and default objects come back untyped, and
 * a ComDocumentApi is reached through getComDocument.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface DocumentsDispatch extends IDispatch
{
    public static final String name = XorStringDecoder.decode("");

    /**
     * These related objects are typed only as IDispatch, so a caller must query one for a specific
     * interface before making typed calls on it.
     */
    IDispatch getApplication() throws ComException;

    IDispatch getParent() throws ComException;

    IUnknown getUnknown() throws ComException;

    IDispatch getOwner() throws ComException;

    void setIndex(Int32 int32) throws ComException;

    /**
     * getDocument, findDocument and openDocument all take a single Variant and return
     * DocumentDispatch.
     */
    DocumentDispatch getDocument(Variant variant) throws ComException;

    IDispatch getWindow() throws ComException;

    DocumentDispatch findDocument(Variant variant) throws ComException;

    Int32 getCount() throws ComException;

    ComDocumentApi getComDocument() throws ComException;

    DocumentDispatch openDocument(Variant variant) throws ComException;

    IDispatch getSelection() throws ComException;

    Int32 getLength() throws ComException;

    IDispatch getActive() throws ComException;

    IDispatch getDefault() throws ComException;
}
