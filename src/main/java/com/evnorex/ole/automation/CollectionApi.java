/*
 * Declares COM automation calls over a collection-like object: adding one IDispatch or an array,
 * lookup by Variant key or index, size, clearing and an IUnknown enumerator, each able to throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface CollectionApi extends IDispatch {
    /**
     * Implicitly static and final, and set once by XorStringDecoder.
     */
    String INTERFACE_NAME = XorStringDecoder.decode("");

    void removeItem(Variant item) throws ComException;

    ControlProperties addItem(IDispatch item) throws ComException;

    ControlProperties findItem(Variant key) throws ComException;

    Int32 getSize() throws ComException;

    ControlProperties getItemByVariant(Variant index) throws ComException;

    ControlProperties addItems(IDispatch[] items) throws ComException;

    void clear() throws ComException;

    IUnknown getEnumerator() throws ComException;
}
