/*
 * Builds ServiceApi objects, using ServiceImpl as the concrete wrapper. create constructs a
 * ServiceImpl for the class id in clsid and the chosen context, then runs it through OLE.
 * fromUnknown binds a ServiceImpl to an interface pointer the caller already holds. Both return
 * the ServiceApi interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ServiceImpl;

/**
 * Coclass that creates {@link ServiceApi} objects.
 */
public final class ServiceApiCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public ServiceApiCoClass() {
    }

    public ServiceApiCoClass(final com.evnorex.ole.automation.ServiceApiCoClass instance) {
        // Copy constructor; clone uses it, and CoClass copies the state.
        super(instance);
    }

    public Object clone() {
        return new ServiceApiCoClass(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        // clsid is static final, so every instance returns the same value.
        return clsid;
    }


    public static com.evnorex.ole.automation.ServiceApi fromUnknown(com.jniwrapper.win32.com.IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException {
        ServiceImpl object = new ServiceImpl();
        // ServiceImpl's own IID decides which interface is requested, and the resulting pointer is
        // stored in that object.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static com.evnorex.ole.automation.ServiceApi create(final com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException {
        ServiceImpl com = new ServiceImpl(clsid, clsCtx);
        // The new object is put into the running state before the caller sees it.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final com.jniwrapper.win32.com.types.CLSID clsid;

    static {
        // Evaluated once during class initialization; an exception from decode or CLSID.create
        // means the class fails to initialize.
        clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));
    }
}
