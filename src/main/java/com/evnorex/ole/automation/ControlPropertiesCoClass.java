/*
 * Builds ControlProperties objects. create makes a new ControlPropertiesComObject for the class id
 * in clsid and the context the caller chooses, then runs it. fromUnknown turns an interface
 * pointer the caller already holds into the same wrapper type. Both return the ControlProperties
 * interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ControlPropertiesComObject;

/**
 * Coclass that creates {@link ControlProperties} objects.
 */
public final class ControlPropertiesCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public ControlPropertiesCoClass() {
    }

    public ControlPropertiesCoClass(final com.evnorex.ole.automation.ControlPropertiesCoClass instance) {
        // Copy constructor; clone relies on it, and CoClass's own copy constructor does the
        // copying.
        super(instance);
    }

    public Object clone() {
        return new ControlPropertiesCoClass(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        // clsid is static and final, so each instance returns the same value.
        return clsid;
    }


    public static com.evnorex.ole.automation.ControlProperties fromUnknown(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        ControlPropertiesComObject object = new ControlPropertiesComObject();
        // queryInterface fills the new, unbound wrapper with the pointer for the wrapper's own
        // IID.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static com.evnorex.ole.automation.ControlProperties create(final com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        ControlPropertiesComObject com = new ControlPropertiesComObject(clsid, clsCtx);
        // The object is put into the running state before the caller receives it.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final com.jniwrapper.win32.com.types.CLSID clsid;

    static {
        // Executes at class initialization, so clsid is set before any static method uses it; an
        // exception here stops the class from loading.
        clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));
    }
}
