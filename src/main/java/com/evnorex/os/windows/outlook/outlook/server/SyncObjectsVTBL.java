/*
 * Builds the virtual method table that exposes a Java-side collection of synchronization objects
 * to COM callers. It extends the inherited IDispatch table with the shared accessors, a count, an
 * item lookup by Variant key, and getAppFolders. Both item and getAppFolders return the same sync
 * object type through their pointer.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._SyncObjectImpl;

/**
 * Declares no fields, so its behaviour is the callbacks registered in the constructor.
 */
public class SyncObjectsVTBL extends IDispatchVTBL {

    /**
     * item takes its Variant key at slot 0 and returns at slot 1. getAppFolders has no input, so
     * its result is at slot 0.
     */
    public SyncObjectsVTBL(CoClassMetaInfo classMetaInfo) {
        // Called first so inherited IDispatch slots come before these positional entries, whose
        // order must follow the interface.
        super(classMetaInfo);

        // the trailing index marks the position of the returned (out) parameter
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new _SyncObjectImpl())}, 1),
                new VirtualMethodCallback(this, "getAppFolders", new HResult(), new Parameter[]{new Pointer(new _SyncObjectImpl())}, 0),

        });
    }
}
