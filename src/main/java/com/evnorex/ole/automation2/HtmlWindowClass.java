/*
 * Connects a COM coclass CLSID to the WindowDispatch5 interface. createInstance builds an object
 * in the requested class context and runs it, fromUnknown fetches the interface from an existing
 * object, and each hands back a WindowDispatch5Impl.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class HtmlWindowClass extends CoClass {
    /**
     * One CLSID per class, made at class initialization from the decoder's output and reused by
     * createInstance and getCLSID.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public HtmlWindowClass() {
    }

    public static WindowDispatch5 createInstance(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.WindowDispatch5Impl instance = new com.evnorex.ole.automation.interop.typelib.impl.WindowDispatch5Impl(CLSID, clsCtx);
        // The object is moved into the running state with OleRun before anyone can call into it.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static WindowDispatch5 fromUnknown(IUnknown pUnk) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.WindowDispatch5Impl instance = new com.evnorex.ole.automation.interop.typelib.impl.WindowDispatch5Impl();
        // queryInterface writes the interface for the wrapper's IID into the blank wrapper;
        // failures arrive as the declared ComException.
        pUnk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return CLSID;
    }

    public HtmlWindowClass(HtmlWindowClass htmlWindowClass) {
        super(htmlWindowClass);
    }

    @Override
    public Object clone() {
        return new HtmlWindowClass(this);
    }
}
