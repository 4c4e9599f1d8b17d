/*
 * Builds TextDispatch3 COM objects. create constructs a TextDispatch3ComObject from the class id
 * in clsid and the chosen context, then runs it. fromUnknown binds an interface pointer the caller
 * already holds to the same wrapper. Both methods return the TextDispatch3 interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.TextDispatch3ComObject;

/**
 * Coclass that creates {@link TextDispatch3} objects.
 */
public final class TextDispatch3CoClass extends com.jniwrapper.win32.com.types.CoClass {
    public TextDispatch3CoClass() {
    }

    public TextDispatch3CoClass(final com.evnorex.ole.automation.TextDispatch3CoClass instance) {
        // Copy constructor that clone depends on; the copying is done by the CoClass base.
        super(instance);
    }

    public Object clone() {
        return new TextDispatch3CoClass(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        // clsid is static and final, so the same class id comes back for every instance.
        return clsid;
    }


    public static com.evnorex.ole.automation.TextDispatch3 fromUnknown(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        TextDispatch3ComObject object = new TextDispatch3ComObject();
        // The new wrapper is bound by querying the given object for the wrapper's own IID.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static com.evnorex.ole.automation.TextDispatch3 create(final com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        TextDispatch3ComObject com = new TextDispatch3ComObject(clsid, clsCtx);
        // oleRun follows construction so the returned object is already running.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final com.jniwrapper.win32.com.types.CLSID clsid;

    static {
        // Executed once when the class initializes; a failure in decode or CLSID.create leaves the
        // class uninitialized.
        clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));
    }
}
