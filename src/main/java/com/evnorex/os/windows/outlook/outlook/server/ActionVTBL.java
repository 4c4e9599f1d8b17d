/*
 * Builds the server-side method table that lets a Java object answer COM calls made through an
 * Action dispatch interface. The constructor registers one VirtualMethodCallback per interface
 * method on top of what the IDispatchVTBL superclass sets up. Each entry pairs a handler method
 * name with an HResult return type and a Parameter array giving the argument types. Getters take
 * one Pointer out-parameter that the handler fills, setters take the plain value, and the first
 * four entries are the same accessors ViewImpl calls at slots 7 to 10.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.os.windows.outlook.outlook.OlActionCopyLike;
import com.evnorex.os.windows.outlook.outlook.OlActionReplyStyle;
import com.evnorex.os.windows.outlook.outlook.OlActionResponseStyle;
import com.evnorex.os.windows.outlook.outlook.OlActionShowOn;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Functions for Server Side ActionVTBL
 */
public class ActionVTBL extends IDispatchVTBL
{
    public ActionVTBL(CoClassMetaInfo classMetaInfo)
    {
        // The entries added below follow whatever the superclass registers for the metadata passed
        // in.
        super(classMetaInfo);
        // List order is slot order. Inserting, removing or moving an entry shifts every later
        // slot, and clients compiled against the interface would then reach the wrong handler. The
        // trailing 0 appears only on entries whose sole parameter is a Pointer out-value, matching
        // that pointer's index in the array. The setters and delete have no pointer and omit the
        // number.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCopyLike", new HResult(), new Parameter[]{new Pointer(new OlActionCopyLike())}, 0),
                new VirtualMethodCallback(this, "setCopyLike", new HResult(), new Parameter[]{new OlActionCopyLike()}),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setMessageClass", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getPrefix", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setPrefix", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getReplyStyle", new HResult(), new Parameter[]{new Pointer(new OlActionReplyStyle())}, 0),
                new VirtualMethodCallback(this, "setReplyStyle", new HResult(), new Parameter[]{new OlActionReplyStyle()}),
                new VirtualMethodCallback(this, "getResponseStyle", new HResult(), new Parameter[]{new Pointer(new OlActionResponseStyle())}, 0),
                new VirtualMethodCallback(this, "setResponseStyle", new HResult(), new Parameter[]{new OlActionResponseStyle()}),
                new VirtualMethodCallback(this, "getShowOn", new HResult(), new Parameter[]{new Pointer(new OlActionShowOn())}, 0),
                new VirtualMethodCallback(this, "setShowOn", new HResult(), new Parameter[]{new OlActionShowOn()}),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "execute", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
        });
    }

}
