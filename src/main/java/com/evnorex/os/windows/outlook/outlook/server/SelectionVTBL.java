/*
 * Builds the virtual method table that exposes a Java-side selection collection to COM callers. It
 * extends the inherited IDispatch table with the shared application, class, session and parent
 * accessors, a count, and an item lookup that returns a dispatch object.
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

/**
 * Has no fields; instances differ only in the class metadata passed in.
 */
public class SelectionVTBL extends IDispatchVTBL {

    /**
     * For item the Variant key comes first, so the returned IDispatch pointer is marked at slot 1.
     * getCount writes an Int32 through its pointer at slot 0.
     */
    public SelectionVTBL(CoClassMetaInfo classMetaInfo) {
        // Runs first so the IDispatch slots precede these, whose order must match the interface.
        super(classMetaInfo);

        // the trailing index marks the position of the returned (out) parameter
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new IDispatchImpl())}, 1),
        });
    }
}
