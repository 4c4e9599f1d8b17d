/*
 * Declares the methods a COM automation object exposes through IDispatch for reaching its parent,
 * namespace, session, document collection, window count and windows. Every method declares
 * ComException, so a failed COM call reaches the caller as that exception.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface Application extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    IUnknown getParent()
        throws ComException;

    DocumentWindow getActiveWindow()
        throws ComException;

    ComDocumentApi getSession()
        throws ComException;

    IUnknown getNamespace()
        throws ComException;

    DocumentCollection2 getCollection()
        throws ComException;

    /**
     * Wraps the index in a Variant. The parameterless getWindow further down is a separate
     * overload that takes no index.
     */
    DocumentWindow getWindow(Variant pIndex0)
        throws ComException;

    DocumentWindow getActiveWindowOrNull()
        throws ComException;

    Int32 getCount()
        throws ComException;

    DocumentWindow openWindow(Variant pTarget0)
        throws ComException;

    DocumentWindow getWindow()
        throws ComException;

    DocumentWindow getActive()
        throws ComException;
}
