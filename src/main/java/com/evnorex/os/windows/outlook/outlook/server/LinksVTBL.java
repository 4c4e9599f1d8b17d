/*
 * Builds the COM virtual method table for a collection of link objects, mapping each slot to a
 * named handler that returns an HResult. After the IDispatchVTBL base is constructed from the
 * class meta information, a single addMembers call registers the common Application, Class,
 * Session and Parent getters, followed by the collection's own count, lookup, add and remove
 * members.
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
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.LinkImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

public class LinksVTBL extends IDispatchVTBL {
    /**
     * Creates the VTBL of specified CoClass.
     *
     * @param classMetaInfo CoClass meta information
     */
    public LinksVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Where an entry has a Pointer, the trailing number is that Pointer's index in the
        // parameter array. getCount's lone Pointer gives 0, while item (a Variant key, then the
        // Pointer) and add (a dispatch object, then the Pointer) give 1 and return the resulting
        // LinkImpl through it. remove takes only a Variant, so it has no out-parameter and no
        // index. Keep the entries in this order, since COM calls reach them by slot position.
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
                        new VirtualMethodCallback(this, "getCount",
                                new HResult(),
                                new Parameter[]{new Pointer(new Int32())}, 0),
                        new VirtualMethodCallback(this, "item",
                                new HResult(),
                                new Parameter[]{new Variant(), new Pointer(new LinkImpl())}, 1),
                        new VirtualMethodCallback(this, "add",
                                new HResult(),
                                new Parameter[]{new IDispatchImpl(), new Pointer(new LinkImpl())}, 1),
                        new VirtualMethodCallback(this, "remove",
                                new HResult(),
                                new Parameter[]{new Variant()})
                });
    }
}
