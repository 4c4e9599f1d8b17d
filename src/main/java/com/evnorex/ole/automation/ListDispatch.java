/*
 * Declares the dispatch interface of a list. It gives the entry count and entries by an Int32,
 * finds an entry, removes an entry by position, sets a Variant value and exposes an enumerator.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import unnamed.XorStringDecoder;

public interface ListDispatch extends IDispatch {

    /**
     * Interface id string, produced by XorStringDecoder.decode when the interface is initialized.
     */
    public static final String uuid = XorStringDecoder.decode("");


    public ListEntry getEntry(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    public Int32 getCount() throws com.jniwrapper.win32.com.ComException;


    /**
     * Returned as a bare IUnknown for the caller to query.
     */
    public com.jniwrapper.win32.com.IUnknown getEnumerator() throws com.jniwrapper.win32.com.ComException;


    public void setValue(final Variant parameter0) throws com.jniwrapper.win32.com.ComException;


    /**
     * Like getEntry, this takes one Int32 and returns a ListEntry.
     */
    public ListEntry findEntry(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    public void removeAt(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;

}
