/*
 * Builds the COM virtual method table for a bar group object, binding each interface slot to a
 * named handler that returns an HResult. After the IDispatchVTBL base is set up from the class
 * meta information, addMembers registers the four common object getters and then the group's name,
 * shortcut collection and view type members.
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
import com.evnorex.os.windows.outlook.outlook.OlOutlookBarViewType;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._OutlookBarShortcutsImpl;

public class OutlookBarGroupVTBL extends IDispatchVTBL {
    /**
     * Creates the VTBL of specified CoClass.
     *
     * @param classMetaInfo CoClass meta information
     */
    public OutlookBarGroupVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Name and view type are read/write: their getters pass a Pointer with a trailing 0 as its
        // parameter index, and the setters that directly follow take a BStr or
        // OlOutlookBarViewType by value. getShortcuts has no setter and returns the shortcut
        // collection through its Pointer. COM callers index by slot order, so keep this sequence.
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
                        new VirtualMethodCallback(this, "setName",
                                new HResult(),
                                new Parameter[]{new BStr()}),
                        new VirtualMethodCallback(this, "getShortcuts",
                                new HResult(),
                                new Parameter[]{new Pointer(new _OutlookBarShortcutsImpl())}, 0),
                        new VirtualMethodCallback(this, "getViewType",
                                new HResult(),
                                new Parameter[]{new Pointer(new OlOutlookBarViewType())}, 0),
                        new VirtualMethodCallback(this, "setViewType",
                                new HResult(),
                                new Parameter[]{new OlOutlookBarViewType()})
                });
    }
}
