/*
 * Names a COM coclass by CLSID and produces its RangeDispatch2 interface, either by creating and
 * running a new object in createInstance or by querying an IUnknown already held in fromUnknown.
 * Both return a RangeDispatch2Impl.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class HtmlStyleClass extends CoClass {
    /**
     * Built once at class load from the decoder's result and returned unchanged by getCLSID.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public HtmlStyleClass() {
    }

    @Override
    public Object clone() {
        return new HtmlStyleClass(this);
    }

    public HtmlStyleClass(HtmlStyleClass htmlStyleClass) {
        super(htmlStyleClass);
    }

    public static RangeDispatch2 fromUnknown(IUnknown pUnk) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.RangeDispatch2Impl instance = new com.evnorex.ole.automation.interop.typelib.impl.RangeDispatch2Impl();
        // Starts from a wrapper with no pointer and lets queryInterface fill it for the wrapper's
        // own IID; a failing query shows up as ComException.
        pUnk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static RangeDispatch2 createInstance(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.RangeDispatch2Impl instance = new com.evnorex.ole.automation.interop.typelib.impl.RangeDispatch2Impl(CLSID, clsCtx);
        // OleRun brings the newly created object into the running state before it goes back to the
        // caller.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return CLSID;
    }
}
