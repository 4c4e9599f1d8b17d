/*
 * Builds SettingsDispatch COM objects. create makes a SettingsDispatchComObject for clsid in the
 * caller's context and runs it. fromUnknown turns an interface pointer the caller already holds
 * into the same wrapper through QueryInterface. Both return the SettingsDispatch interface,
 * whatever their source.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.SettingsDispatchComObject;

/**
 * Coclass that creates {@link SettingsDispatch} objects.
 */
public final class SettingsDispatchCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public SettingsDispatchCoClass() {
    }

    public SettingsDispatchCoClass(final com.evnorex.ole.automation.SettingsDispatchCoClass instance) {
        // Copy constructor used by clone; the CoClass base copies the state.
        super(instance);
    }

    public Object clone() {
        return new SettingsDispatchCoClass(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        // Returns the shared static clsid, not a value held by each instance.
        return clsid;
    }


    public static com.evnorex.ole.automation.SettingsDispatch fromUnknown(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        SettingsDispatchComObject object = new SettingsDispatchComObject();
        // queryInterface uses the wrapper's IID and stores the matching pointer in the fresh
        // wrapper.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static com.evnorex.ole.automation.SettingsDispatch create(final com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        SettingsDispatchComObject com = new SettingsDispatchComObject(clsid, clsCtx);
        // The object is placed in the running state before it is returned.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final com.jniwrapper.win32.com.types.CLSID clsid;

    static {
        // Set once at class initialization, so clsid is ready before create runs; if this throws,
        // the class cannot load.
        clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));
    }
}
