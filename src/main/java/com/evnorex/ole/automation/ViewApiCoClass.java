/*
 * Builds ViewApi COM objects. create constructs a ViewApiComObject for the class id in clsid and
 * the given context, then runs it. fromUnknown binds an interface pointer the caller already holds
 * to the same wrapper through QueryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ViewApiComObject;

/**
 * Coclass that creates {@link ViewApi} objects.
 */
public final class ViewApiCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public ViewApiCoClass() {
    }

    public ViewApiCoClass(final com.evnorex.ole.automation.ViewApiCoClass instance) {
        super(instance);
    }

    public Object clone() {
        // The clone is produced by the copy constructor, which passes this instance to CoClass.
        return new ViewApiCoClass(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        // clsid is static final, so each instance returns the same class id.
        return clsid;
    }


    public static com.evnorex.ole.automation.ViewApi fromUnknown(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        ViewApiComObject object = new ViewApiComObject();
        // The empty wrapper gets its pointer from querying the given object for the wrapper's IID.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static com.evnorex.ole.automation.ViewApi create(final com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        ViewApiComObject com = new ViewApiComObject(clsid, clsCtx);
        // oleRun runs immediately after construction, so callers receive an object that is already
        // running.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final com.jniwrapper.win32.com.types.CLSID clsid;

    static {
        // Assigned once during class initialization; an exception from decode or CLSID.create
        // makes the class fail to initialize.
        clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));
    }
}
