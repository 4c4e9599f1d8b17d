/*
 * Declares a dispatch interface that reports a count and looks up a TextDispatch item by a Variant
 * index, with links back to the application, parent, sheet and window.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface CellsDispatch extends IDispatch
{
    Int32 getCount() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    IDispatch getParent() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    HtmlElementTypeEnum getParentWindow() throws ComException;

    TextDispatch getItem(Variant param0) throws ComException;

    /**
     * Overload of getItem that also passes a WrapModeEnum as a second argument.
     */
    TextDispatch getItem(Variant param0, WrapModeEnum param1) throws ComException;

    static final String typeTag = XorStringDecoder.decode("");
}
