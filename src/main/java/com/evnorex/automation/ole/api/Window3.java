/*
 * Declares a COM interface over ComObject with activate and dismiss calls, a document IDispatch
 * getter, and access to the Items interface.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Window3 extends ComObject
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    public IDispatch getDocument() throws ComException;

    public void activate() throws ComException;

    public Items getItems() throws ComException;

    public void dismiss() throws ComException;
}
