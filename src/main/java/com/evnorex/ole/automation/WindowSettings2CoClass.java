/*
 * Obtains WindowSettings2 objects, either by creating the COM class named by clsid in a given
 * ClsCtx or by querying an existing IUnknown for the settings interface. Each newly created object
 * goes through OleRun before it is returned.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class WindowSettings2CoClass extends CoClass {
    /**
     * The CLSID is built once, from a decoded string, at class initialization.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public WindowSettings2CoClass(WindowSettings2CoClass p0) {
        super(p0);
    }

    public static WindowSettings2 create(ClsCtx clsctx) throws ComException {
        
        com.evnorex.ole.automation.impl.WindowSettings2Impl settings = new com.evnorex.ole.automation.impl.WindowSettings2Impl(clsid, clsctx);
        // OleRun brings the created settings object into the running state before it is returned.
        OleFunctions.oleRun(settings);
        return settings;
    }

    public static WindowSettings2 attach(IUnknown iunknown) throws ComException {
        com.evnorex.ole.automation.impl.WindowSettings2Impl ph = new com.evnorex.ole.automation.impl.WindowSettings2Impl();
        // queryInterface writes the requested interface into the blank wrapper, keyed by the
        // wrapper's own IID.
        iunknown.queryInterface(ph.getIID(), ph);
        return ph;
    }

    public WindowSettings2CoClass() {
        super();
    }

    public CLSID getCLSID() {
        return clsid;
    }

    /**
     * clone makes its copy through the copy constructor, which hands the original to CoClass.
     */
    public Object clone() {
        return new WindowSettings2CoClass(this);
    }
}
