/*
 * Declares a folder-like dispatch interface. It links to a parent, a store, an item collection and
 * subfolders, and reports a count. It can fetch a PaneDispatch item in two ways: by name with a
 * FlagTypeEnum type and two Variant arguments, or by a Variant index. Each call may throw
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

import unnamed.XorStringDecoder;

public interface Folder
    extends IDispatch
{

    static final String TYPE_NAME = XorStringDecoder.decode("");

    IDispatch getParentFolder()
    throws ComException;

    ApplicationDispatch5 getStoreRef()
        throws ComException;

    IUnknown getUnknownRef()
        throws ComException;

    IApplicationDispatch getItemsRef()
    throws ComException;

    Window2 getFolders()
    throws ComException;

    void setDefaultItemType(Int32 type)
    throws ComException;

    /**
     * Both Variant parameters are declared as Variant, so a caller can pass a value of any COM
     * type for them.
     */
    PaneDispatch getItem(BStr ename, FlagTypeEnum etype, Variant ipath, Variant overlay)
    throws ComException;

    PaneDispatch getItemByIndex(Variant index)
    throws ComException;

    Int32 getCount()
        throws ComException;
}
