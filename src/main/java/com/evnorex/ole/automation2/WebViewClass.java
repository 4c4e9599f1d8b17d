/*
 * Binds a COM coclass CLSID to WebViewDispatch. createInstance creates an object in the given
 * class context and runs it, fromUnknown queries an object already held for the interface, and
 * both return a WebViewDispatchImpl.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WebViewClass extends CoClass {
    /**
     * Static and final, so it is built once at class load from the decoder's output and every
     * caller shares it.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public static WebViewDispatch createInstance(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.WebViewDispatchImpl instance = new com.evnorex.ole.automation.interop.typelib.impl.WebViewDispatchImpl(CLSID, clsCtx);
        // The new object enters the running state through OleRun before being handed back.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public WebViewClass(WebViewClass webViewClass) {
        super(webViewClass);
    }

    public static WebViewDispatch fromUnknown(IUnknown pUnk) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.WebViewDispatchImpl instance = new com.evnorex.ole.automation.interop.typelib.impl.WebViewDispatchImpl();
        // queryInterface fills the empty wrapper for the IID it reports; the declared ComException
        // carries any failed query.
        pUnk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new WebViewClass(this);
    }

    public CLSID getCLSID() {
        return CLSID;
    }

    public WebViewClass() {
    }
}
