/*
 * Builds AutomationApi COM objects through JNIWrapper's CoClass. create starts a new object under
 * the class id held in clsid and puts it into the running state. fromUnknown wraps an interface
 * pointer the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.AutomationApiComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link AutomationApi} objects.
 */
public final class AutomationApiCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public AutomationApiCoClass() {
    }

    public AutomationApiCoClass(final AutomationApiCoClass instance) {
        super(instance);
    }

    public Object clone() {
        return new AutomationApiCoClass(this);
    }

    public CLSID getCLSID() {
        // Returns the static clsid, so every instance and clone reports the same class id.
        return clsid;
    }

    public static AutomationApi fromUnknown(IUnknown iUnknown) throws ComException {
        AutomationApiComObject object = new AutomationApiComObject();
        // Asks the existing object for the wrapper's IID and stores the resulting pointer in the
        // empty wrapper, which is then returned typed as AutomationApi.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static AutomationApi create(final ClsCtx clsCtx) throws ComException {
        AutomationApiComObject com = new AutomationApiComObject(clsid, clsCtx);
        // OleRun moves the freshly created object into the running state before it is returned.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // Runs once during class initialization, before create can read clsid; if decoding or
        // CLSID.create throws, the class fails to initialize.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
