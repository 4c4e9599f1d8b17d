/*
 * Builds CountApi COM objects. create instantiates a CountApiComObject for the class id in clsid
 * and runs it under OLE. fromUnknown binds an existing IUnknown to the same wrapper through
 * QueryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.CountApiComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link CountApi} objects.
 */
public final class CountApiCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public CountApiCoClass() {
    }

    public CountApiCoClass(final CountApiCoClass instance) {
        super(instance);
    }

    public Object clone() {
        return new CountApiCoClass(this);
    }

    public CLSID getCLSID() {
        // Returns the single static clsid shared by all instances.
        return clsid;
    }


    public static CountApi fromUnknown(IUnknown iUnknown) throws ComException {
        CountApiComObject object = new CountApiComObject();
        // The wrapper starts unbound, and queryInterface with its IID gives it the interface
        // pointer.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static CountApi create(final ClsCtx clsCtx) throws ComException {
        CountApiComObject com = new CountApiComObject(clsid, clsCtx);
        // oleRun runs on the new object before it is returned, so callers get it already in the
        // running state.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // Computed once when the class initializes; a failure in decode or CLSID.create makes the
        // class unusable.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
