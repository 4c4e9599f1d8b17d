/*
 * Declares a selection-like dispatch interface. It reaches the owning folder, items, an
 * enumerator, a window, the current object and a root. It also reads whether the selection is
 * enabled and sets whether something is allowed, both as VariantBool.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.XorStringDecoder;

public interface Selection
    extends IDispatch
{
    static final String TYPE_NAME = XorStringDecoder.decode("");

    ApplicationDispatch5 getFolderRef()
        throws ComException;

    Window2 getItems()
        throws ComException;

    VariantTypeEnum getEnumerator()
        throws ComException;

    Sheets getWindow()
        throws ComException;

    VariantBool isEnabled()
        throws ComException;

    IDispatch getCurrent()
        throws ComException;

    IApplicationDispatch getRoot()
        throws ComException;

    void setAllowed(VariantBool allowed)
        throws ComException;
}
