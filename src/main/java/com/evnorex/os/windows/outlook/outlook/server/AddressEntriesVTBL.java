/*
 * Builds the server-side method table for an AddressEntries collection interface, so a Java object
 * can serve COM calls for it. Handlers are registered in slot order after the superclass's
 * IDispatch members. Besides the shared accessors, they cover count, lookup by Variant, the raw
 * table as a bare IUnknownImpl, adding an entry, stepping through entries and sorting. Each
 * entry's Parameter array gives the argument types in native order, with any returned object
 * written through a trailing Pointer.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.AddressEntryImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Functions for Server Side AddressEntriesVTBL
 */
public class AddressEntriesVTBL extends IDispatchVTBL
{
    public AddressEntriesVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);
        // For add, the arguments are a BStr, two Variants and then the Pointer that receives the
        // new AddressEntryImpl, so its trailing number is 3, the pointer's index. For item it is 1
        // and for the single-pointer getters 0. sort takes two Variants and returns nothing
        // through a pointer, so it has no number. Keep this list in the interface's order, since
        // each position is a slot.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new AddressEntryImpl())}, 1),
                new VirtualMethodCallback(this, "getRawTable", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(), new Variant(), new Variant(), new Pointer(new AddressEntryImpl())}, 3),
                new VirtualMethodCallback(this, "getFirst", new HResult(), new Parameter[]{new Pointer(new AddressEntryImpl())}, 0),
                new VirtualMethodCallback(this, "getLast", new HResult(), new Parameter[]{new Pointer(new AddressEntryImpl())}, 0),
                new VirtualMethodCallback(this, "getNext", new HResult(), new Parameter[]{new Pointer(new AddressEntryImpl())}, 0),
                new VirtualMethodCallback(this, "getPrevious", new HResult(), new Parameter[]{new Pointer(new AddressEntryImpl())}, 0),
                new VirtualMethodCallback(this, "sort", new HResult(), new Parameter[]{new Variant(), new Variant()}),
        });
    }

}
