/*
 * Builds the virtual method table that exposes a Java-side search object to COM callers on top of
 * the IDispatch table it inherits. After the shared application, class, session and parent
 * accessors come the filter, scope, tag, synchronous and subfolder flags, results and table, all
 * registered here as getters only. Two actions follow: stop, which has no parameters, and save,
 * which takes a string and returns a folder.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.impl.MAPIFolderImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ResultsImpl;
import com.evnorex.os.windows.outlook.outlook.impl._TableImpl;

/**
 * Holds no state of its own; its behaviour is the set of callbacks registered in the constructor.
 */
public class SearchVTBL extends IDispatchVTBL {

    /**
     * In save the BStr input sits at slot 0, so the returned folder Pointer is marked at slot 1.
     * stop passes an empty parameter array with no index, so its HResult is the only result.
     */
    public SearchVTBL(CoClassMetaInfo classMetaInfo) {
        // Entries are matched by position after the inherited IDispatch ones, so their order must
        // follow the interface's.
        super(classMetaInfo);

        // the trailing index marks the position of the returned (out) parameter
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),

            new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "getIsSynchronous", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getResults", new HResult(), new Parameter[]{new Pointer(new _ResultsImpl())}, 0),
            new VirtualMethodCallback(this, "getSearchSubFolders", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "stop", new HResult(), new Parameter[]{}),
            new VirtualMethodCallback(this, "getTag", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "getScope", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{new BStr(), new Pointer(new MAPIFolderImpl())}, 1),
            new VirtualMethodCallback(this, "getTable", new HResult(), new Parameter[]{new Pointer(new _TableImpl())}, 0),
        });
    }
}
