/*
 * Builds the virtual method table that exposes a Java-side user-property collection to COM
 * callers. On top of the inherited IDispatch table it registers the shared accessors, a count, and
 * lookups by item and by find. It also registers add, which creates a property from a name, a type
 * and two Variant options, and remove, which takes an Int32 and returns only its HResult.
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
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlUserPropertyType;
import com.evnorex.os.windows.outlook.outlook.impl.UserPropertyImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Has no fields; the registered callbacks define all it adds to the IDispatch table.
 */
public class UserPropertiesVTBL extends IDispatchVTBL {

    /**
     * The out index equals the number of inputs before the result pointer. add has four inputs
     * (BStr, type, two Variants), so its UserProperty pointer is at slot 4. find has two inputs,
     * so its pointer is at slot 2. item has one input, so its pointer is at slot 1.
     */
    public UserPropertiesVTBL(CoClassMetaInfo classMetaInfo) {
        // Runs first so the IDispatch slots precede these; since entries are positional,
        // reordering them changes which member a caller reaches.
        super(classMetaInfo);

        // the trailing index marks the position of the returned (out) parameter
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "item", new HResult(), new Parameter[]{new Variant(), new Pointer(new UserPropertyImpl())}, 1),
            new VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{new BStr(), new OlUserPropertyType(), new Variant(), new Variant(), new Pointer(new UserPropertyImpl())}, 4),
            new VirtualMethodCallback(this, "find", new HResult(), new Parameter[]{new BStr(), new Variant(), new Pointer(new UserPropertyImpl())}, 2),
            new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[]{new Int32()}),
        });

    }
}
