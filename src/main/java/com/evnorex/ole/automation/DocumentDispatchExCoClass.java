/*
 * Builds DocumentDispatchEx objects. create makes a DocumentDispatchExComObject bound to the class
 * id in clsid, in the requested context, and then runs it. fromUnknown turns an interface pointer
 * the caller already holds into the same wrapper type. The object returned in either case is typed
 * as DocumentDispatchEx.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.DocumentDispatchExComObject;
import unnamed.XorStringDecoder;

/**
 * Coclass that creates {@link DocumentDispatchEx} objects.
 */
public final class DocumentDispatchExCoClass extends com.jniwrapper.win32.com.types.CoClass {
    public DocumentDispatchExCoClass() {
    }

    public DocumentDispatchExCoClass(final DocumentDispatchExCoClass instance) {
        super(instance);
    }

    public Object clone() {
        // The copy is made through the copy constructor, which passes this instance to CoClass.
        return new DocumentDispatchExCoClass(this);
    }

    public CLSID getCLSID() {
        // Returns the static clsid, so the value does not depend on the instance.
        return clsid;
    }


    public static DocumentDispatchEx fromUnknown(IUnknown iUnknown) throws ComException {
        DocumentDispatchExComObject object = new DocumentDispatchExComObject();
        // Uses the wrapper's own IID to query the given object and store the matching pointer in
        // the wrapper.
        iUnknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Creates a new instance in the given context and runs it.
     *
     * @param clsCtx one of ClsCtx's constants
     */
    public static DocumentDispatchEx create(final ClsCtx clsCtx) throws ComException {
        DocumentDispatchExComObject com = new DocumentDispatchExComObject(clsid, clsCtx);
        // oleRun follows construction so the new object is in the running state when returned.
        OleFunctions.oleRun(com);
        return com;
    }

    public static final CLSID clsid;

    static {
        // clsid is assigned once here, at class initialization, before create or getCLSID can read
        // it.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
