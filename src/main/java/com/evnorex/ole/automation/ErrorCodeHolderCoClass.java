/*
 * Builds ErrorCodeHolder COM objects. create builds an ErrorCodeHolderComObject for clsid in the
 * given context and runs it through OLE. fromUnknown queries an existing IUnknown for the
 * wrapper's IID and returns that wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ErrorCodeHolderComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link ErrorCodeHolder} objects.
 */
public final class ErrorCodeHolderCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public ErrorCodeHolderCoClass() {
    }

    public ErrorCodeHolderCoClass(final ErrorCodeHolderCoClass instance) {
        super(instance);
    }

    public Object clone() {
        // Produces the copy through the copy constructor, which goes to the CoClass base.
        return new ErrorCodeHolderCoClass(this);
    }

    public CLSID getCLSID() {
        // clsid is static final, so each instance returns the same class id.
        return clsid;
    }


    public static ErrorCodeHolder fromUnknown(IUnknown iUnknown) throws ComException {
        ErrorCodeHolderComObject object = new ErrorCodeHolderComObject();
        // queryInterface writes the pointer for the wrapper's IID into the unbound object, which
        // is then returned.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static ErrorCodeHolder create(final ClsCtx clsCtx) throws ComException {
        ErrorCodeHolderComObject com = new ErrorCodeHolderComObject(clsid, clsCtx);
        // The object is run before the caller gets it.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // Evaluated once during class initialization; if decode or CLSID.create throws, the class
        // cannot be initialized.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
