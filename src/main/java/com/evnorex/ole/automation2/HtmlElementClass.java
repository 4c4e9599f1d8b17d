/*
 * Binds a COM coclass CLSID to the ApplicationDispatch6 interface. createInstance makes and runs a
 * new object of the class, fromUnknown obtains the interface from an existing IUnknown, and both
 * return an ApplicationDispatch6Impl.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class HtmlElementClass extends CoClass {
    /**
     * Static and final, so the CLSID is built a single time at class initialization and every
     * caller sees the same object.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public static ApplicationDispatch6 createInstance(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.ApplicationDispatch6Impl instance = new com.evnorex.ole.automation.interop.typelib.impl.ApplicationDispatch6Impl(CLSID, clsCtx);
        // The object is put into the running state first, so the caller gets it ready for calls.
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new HtmlElementClass(this);
    }

    public HtmlElementClass(HtmlElementClass htmlElementClass) {
        super(htmlElementClass);
    }

    public static ApplicationDispatch6 fromUnknown(IUnknown pUnk) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.ApplicationDispatch6Impl instance = new com.evnorex.ole.automation.interop.typelib.impl.ApplicationDispatch6Impl();
        // Queries by the IID the blank wrapper reports, which stores the result in that wrapper;
        // if the object lacks the interface, the declared ComException is how the failure reaches
        // the caller.
        pUnk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public HtmlElementClass() {
    }

    public CLSID getCLSID() {
        return CLSID;
    }
}
