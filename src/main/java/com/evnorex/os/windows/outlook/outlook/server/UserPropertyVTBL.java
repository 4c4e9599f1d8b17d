/*
 * Builds the virtual method table that exposes a single Java-side user property to COM callers,
 * extending the inherited IDispatch table. After the shared application, class, session and parent
 * accessors, the formula, validation formula, validation text and value each get a getter and a
 * setter. The name, type and user-property flag are registered with getters only. delete takes no
 * parameters and reports only its HResult.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlUserPropertyType;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Keeps no state of its own; its behaviour is the set of callbacks registered in the constructor.
 */
public class UserPropertyVTBL extends IDispatchVTBL {

    /**
     * Getters write through a Pointer at slot 0: getValue fills a Variant, and getIsUserProperty
     * fills a VariantBool. Setters such as setValue pass the bare value with no index, so nothing
     * is written back. Each getter is listed directly before its setter, and that pairing is part
     * of the positional layout.
     */
    public UserPropertyVTBL(CoClassMetaInfo classMetaInfo) {
        // Runs first so the IDispatch entries lead the table. The entries below are matched by
        // position, so adding or moving one shifts every later member seen by callers.
        super(classMetaInfo);

        // the trailing index marks the position of the returned (out) parameter
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getFormula", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setFormula", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[]{new Pointer(new OlUserPropertyType())}, 0),
                new VirtualMethodCallback(this, "getValidationFormula", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setValidationFormula", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getValidationText", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "setValidationText", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[]{new Variant()}),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "getIsUserProperty", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
        });
    }
}
