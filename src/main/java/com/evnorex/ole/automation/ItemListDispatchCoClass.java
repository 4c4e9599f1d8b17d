/*
 * Builds ItemListDispatch COM objects. create constructs an ItemListDispatchComObject from the
 * class id in clsid and the caller's context, then runs it. fromUnknown wraps an interface pointer
 * the caller already holds by querying it for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ItemListDispatchComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link ItemListDispatch} objects.
 */
public final class ItemListDispatchCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public ItemListDispatchCoClass() {
    }

    public ItemListDispatchCoClass(final ItemListDispatchCoClass instance) {
        super(instance);
    }

    public Object clone() {
        // The clone is built with the copy constructor, which hands this instance to CoClass.
        return new ItemListDispatchCoClass(this);
    }

    public CLSID getCLSID() {
        // Returns the static, final clsid, the same value for every instance.
        return clsid;
    }

    public static ItemListDispatch fromUnknown(IUnknown iUnknown) throws ComException {
        ItemListDispatchComObject object = new ItemListDispatchComObject();
        // The new wrapper has no pointer until queryInterface stores the one that matches its IID.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static ItemListDispatch create(final ClsCtx clsCtx) throws ComException {
        ItemListDispatchComObject com = new ItemListDispatchComObject(clsid, clsCtx);
        // oleRun is called after construction, so the returned object is already in the running
        // state.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // Set once at class initialization; an exception in decode or CLSID.create prevents the
        // class from loading.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
