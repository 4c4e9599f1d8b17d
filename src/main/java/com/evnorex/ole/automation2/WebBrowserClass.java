/*
 * Ties a COM coclass CLSID to the PageDispatch interface. createInstance creates and runs an
 * object, fromUnknown takes the interface from an existing IUnknown, and both use the
 * implementation class Item, which must implement PageDispatch to be returned as one.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WebBrowserClass extends CoClass {
    /**
     * Made once at class initialization from the decoder's output, shared by getCLSID and
     * createInstance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public WebBrowserClass(WebBrowserClass webBrowserClass) {
        super(webBrowserClass);
    }

    @Override
    public Object clone() {
        return new WebBrowserClass(this);
    }

    public static PageDispatch createInstance(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.Item instance = new com.evnorex.ole.automation.interop.typelib.impl.Item(CLSID, clsCtx);
        // OleRun puts the created object into the running state before it is returned as a
        // PageDispatch.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public WebBrowserClass() {
    }

    public static PageDispatch fromUnknown(IUnknown pUnk) throws ComException {
        com.evnorex.ole.automation.interop.typelib.impl.Item instance = new com.evnorex.ole.automation.interop.typelib.impl.Item();
        // The blank Item is filled by queryInterface for its own IID; if the object does not
        // support it, the declared ComException reports the failure.
        pUnk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return CLSID;
    }
}
