/*
 * Builds RangeSource COM objects. create makes a RangeSourceComObject for clsid in the requested
 * context and runs it. fromUnknown queries an existing IUnknown for the wrapper's IID and returns
 * the bound wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.RangeSourceComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link RangeSource} objects.
 */
public final class RangeSourceCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public RangeSourceCoClass() {
    }

    public RangeSourceCoClass(final RangeSourceCoClass instance) {
        super(instance);
    }

    public Object clone() {
        // The clone comes from the copy constructor, which delegates to CoClass.
        return new RangeSourceCoClass(this);
    }

    public CLSID getCLSID() {
        // Returns the static clsid, the same value for every instance.
        return clsid;
    }

    public static RangeSource fromUnknown(IUnknown iUnknown) throws ComException {
        RangeSourceComObject object = new RangeSourceComObject();
        // The empty wrapper receives, through queryInterface, the pointer that matches its own
        // IID.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static RangeSource create(final ClsCtx clsCtx) throws ComException {
        RangeSourceComObject com = new RangeSourceComObject(clsid, clsCtx);
        // oleRun follows construction so the object is running when it reaches the caller.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // Assigned once at class initialization, before any static method reads clsid; a failure
        // here stops the class from loading.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
