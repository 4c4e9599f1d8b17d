/*
 * Identifies a COM coclass by its CLSID and hands out its OcDispatch interface in two ways:
 * createInstance creates a fresh object and runs it, while fromUnknown asks an object the caller
 * already holds for that interface. Both paths yield an OcDispatchImpl.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class HtmlDocumentClass extends CoClass {
    /**
     * Created once, when the class initializes, from the decoder's output, then shared by every
     * instance, getCLSID and createInstance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public static OcDispatch createInstance(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.OcDispatchImpl instance = new com.evnorex.ole.automation.interop.typelib.impl.OcDispatchImpl(CLSID, clsCtx);
        // OleRun puts the new object into the running state before it is returned.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static OcDispatch fromUnknown(IUnknown pUnk) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.OcDispatchImpl instance = new com.evnorex.ole.automation.interop.typelib.impl.OcDispatchImpl();
        // The empty wrapper is filled with the pointer for its own IID; a failed query is reported
        // through the declared ComException.
        pUnk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public HtmlDocumentClass() {
    }

    public HtmlDocumentClass(HtmlDocumentClass htmlDocumentClass) {
        super(htmlDocumentClass);
    }

    public CLSID getCLSID() {
        return CLSID;
    }

    @Override
    public Object clone() {
        return new HtmlDocumentClass(this);
    }
}
