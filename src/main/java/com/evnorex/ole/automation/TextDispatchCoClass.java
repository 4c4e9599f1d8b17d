/*
 * Builds TextDispatch COM objects. create makes a TextDispatchComObject for clsid in the caller's
 * context and then runs it through OLE. fromUnknown wraps an interface pointer the caller already
 * holds by querying it for the wrapper's IID. Both return the TextDispatch interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.TextDispatchComObject;

/**
 * Coclass that creates {@link TextDispatch} objects.
 */
public final class TextDispatchCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public TextDispatchCoClass() {
    }

    public TextDispatchCoClass(final com.evnorex.ole.automation.TextDispatchCoClass instance) {
        // Copy constructor behind clone; it delegates to CoClass.
        super(instance);
    }

    public Object clone() {
        return new TextDispatchCoClass(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        // Returns the static clsid, so every instance reports the same class id.
        return clsid;
    }


    public static com.evnorex.ole.automation.TextDispatch fromUnknown(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        TextDispatchComObject object = new TextDispatchComObject();
        // queryInterface stores the pointer matching the wrapper's IID in the previously empty
        // object.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static com.evnorex.ole.automation.TextDispatch create(final com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        TextDispatchComObject com = new TextDispatchComObject(clsid, clsCtx);
        // The object is put into the running state before the caller receives it.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final com.jniwrapper.win32.com.types.CLSID clsid;

    static {
        // Computed once at class initialization, ahead of any use by create or getCLSID; if it
        // throws, the class does not load.
        clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));
    }
}
