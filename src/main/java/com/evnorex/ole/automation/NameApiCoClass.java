/*
 * Builds NameApi COM objects. create makes a NameApiComObject for the class id in clsid and the
 * caller's context, then runs it through OLE. fromUnknown binds an existing IUnknown to the same
 * wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.NameApiComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link NameApi} objects.
 */
public final class NameApiCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public NameApiCoClass() {
    }

    public NameApiCoClass(final NameApiCoClass instance) {
        super(instance);
    }

    public Object clone() {
        return new NameApiCoClass(this);
    }

    public CLSID getCLSID() {
        // Returns the shared static clsid, so each instance reports the same class id.
        return clsid;
    }


    public static NameApi fromUnknown(IUnknown iUnknown) throws ComException {
        NameApiComObject object = new NameApiComObject();
        // queryInterface with the wrapper's IID supplies the pointer the new wrapper lacks.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static NameApi create(final ClsCtx clsCtx) throws ComException {
        NameApiComObject com = new NameApiComObject(clsid, clsCtx);
        // The new object is put into the running state before it is returned.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // Runs once when the class initializes; any exception here leaves the class unusable.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
