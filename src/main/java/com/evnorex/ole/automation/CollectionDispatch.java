/*
 * Declares the dispatch interface of a collection. It counts items, fetches them by an Int32, adds
 * an item from a BStr and three Variants, and removes items. It also exposes an enumerator and a
 * refresh call.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import unnamed.XorStringDecoder;

public interface CollectionDispatch extends IDispatch {

    /**
     * Interface id string, produced by XorStringDecoder.decode when the interface is initialized.
     */
    public static final String uuid = XorStringDecoder.decode("");


    public Int32 getCount() throws com.jniwrapper.win32.com.ComException;


    public CollectionItem getItem(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    public void removeItem(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    /**
     * Unlike the other lookups, this returns a DocumentDispatch3 rather than a CollectionItem.
     */
    public DocumentDispatch3 getDefaultItem() throws com.jniwrapper.win32.com.ComException;


    public CollectionItem getItemByIndex(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    /**
     * Takes one BStr followed by three Variant arguments and returns the CollectionItem that was
     * added.
     */
    public CollectionItem addItem(final BStr parameter0, final Variant parameter1, final Variant parameter2, final Variant parameter3) throws com.jniwrapper.win32.com.ComException;


    /**
     * Returned as a bare IUnknown, so a caller queries it for a concrete interface.
     */
    public com.jniwrapper.win32.com.IUnknown getEnumerator() throws com.jniwrapper.win32.com.ComException;


    public void refresh() throws com.jniwrapper.win32.com.ComException;

}
