/*
 * Builds the server-side method table for an Actions collection interface, registering handlers
 * after the IDispatch members supplied by the superclass. Besides the shared application, class,
 * session and parent accessors, it covers the count, indexed lookup, adding and removing of
 * ActionImpl entries. Entry order fixes each method's slot.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.ActionImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Functions for Server Side ActionsVTBL
 */
public class ActionsVTBL extends IDispatchVTBL
{
    public ActionsVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);
        // The trailing number marks where the Pointer out-parameter sits. For item it is 1 because
        // the Variant index comes first and the returned ActionImpl second. For getCount and add
        // it is 0, and remove, which takes an Int32 and returns nothing through a pointer, has
        // none.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new ActionImpl())}, 1),
                new VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new Pointer(new ActionImpl())}, 0),
                new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Int32()}),
        });
    }

}
