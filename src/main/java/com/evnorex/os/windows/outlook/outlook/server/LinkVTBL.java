/*
 * Builds the COM virtual method table for a read-only link object, binding each interface slot to
 * a named handler that reports an HResult status. The constructor hands the class meta information
 * to the IDispatchVTBL base, then registers the interface's own entries in one addMembers call, so
 * the table is complete once construction returns.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Every entry here is a getter with one Pointer out-parameter and a trailing 0, which is that
 * Pointer's position in the parameter array. There are no setters, so through this table callers
 * can read the link's properties but not change them.
 */
public class LinkVTBL extends IDispatchVTBL {
    /**
     * Creates the VTBL of specified CoClass.
     *
     * @param classMetaInfo CoClass meta information
     */
    public LinkVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // COM callers reach methods by slot position, so getApplication through getItem must keep
        // this sequence; getParent and getItem return a generic IDispatchImpl rather than a typed
        // wrapper.
        addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this, "getApplication",
                                new HResult(),
                                new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                        new VirtualMethodCallback(this, "getClassProperty",
                                new HResult(),
                                new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                        new VirtualMethodCallback(this, "getSession",
                                new HResult(),
                                new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                        new VirtualMethodCallback(this, "getParent",
                                new HResult(),
                                new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                        new VirtualMethodCallback(this, "getName",
                                new HResult(),
                                new Parameter[]{new Pointer(new BStr())}, 0),
                        new VirtualMethodCallback(this, "getType",
                                new HResult(),
                                new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                        new VirtualMethodCallback(this, "getItem",
                                new HResult(),
                                new Parameter[]{new Pointer(new IDispatchImpl())}, 0)
                });
    }
}
