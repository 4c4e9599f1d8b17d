/*
 * Binds a JNIWrapper CoClass to CLASS_ID and offers two routes to a ComponentApi backed by
 * ComponentImpl. createComponent builds a new object in the given class context and runs it.
 * wrapComponent asks an existing object for the interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ComponentImpl;
import unnamed.XorStringDecoder;

public final class ComponentCoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public ComponentCoClass() {
    }

    public Object clone() {
        return new ComponentCoClass(this);
    }

    public ComponentCoClass(ComponentCoClass other) {
        super(other);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static ComponentApi wrapComponent(IUnknown ole)
            throws ComException {
        ComponentImpl oleObject = new ComponentImpl();
        // queryInterface asks ole for the IID that ComponentImpl declares and stores the result in
        // that wrapper, which is then returned.
        ole.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }

    public static ComponentApi createComponent(final ClsCtx classContext)
            throws ComException {
        ComponentImpl oleObject = new ComponentImpl(CLASS_ID, classContext);
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }
}
