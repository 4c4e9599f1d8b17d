/*
 * Declares a list-like dispatch interface. Values and dispatch items can be added, and findItem
 * and the item adds return a FrameDispatch2. The interface also reads the length, the next
 * element, a list view, properties and a source folder.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import unnamed.XorStringDecoder;

public interface ItemList
    extends IDispatch
{

    static final String TYPE_NAME = XorStringDecoder.decode("");

    void addValue(Variant value)
    throws ComException;

    FrameDispatch2 findItem(Variant item)
        throws ComException;

    IDispatch getNext()
    throws ComException;

    Int32 getLength()
    throws ComException;

    Window2 getListView()
        throws ComException;

    IApplicationDispatch getProperties()
        throws ComException;

    FrameDispatch2 addItem(IDispatch item)
    throws ComException;

    /**
     * Array form of addItem, taking several dispatch items in one COM call and returning a single
     * FrameDispatch2.
     */
    FrameDispatch2 addItems(IDispatch[] items)
    throws ComException;

    ApplicationDispatch5 getFolderSource()
        throws ComException;
}
