/*
 * Supplies the COM class id for the application object and two ways to get an ApplicationImpl,
 * returned as IWebBrowserEvents. createApplication builds a new instance for that class id in the
 * caller's class context and runs it. attachApplication instead wraps an object the caller already
 * holds by querying it for the implementation's interface id. getCLSID and createApplication read
 * the same static CLSID field.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.ApplicationImpl;

public final class ApplicationClass extends CoClass {

    public CLSID getCLSID() {
        return CLSID_APPLICATION_FIELD;
    }

    public ApplicationClass(ApplicationClass a) {
        super(a);
    }

    /**
     * Creates the implementation for this class id and runs it.
     */
    public static IWebBrowserEvents createApplication(ClsCtx clsctx) throws ComException {
        ApplicationImpl application = new ApplicationImpl(CLSID_APPLICATION_FIELD, clsctx);

        // The object is put into the running state before it is handed back.
        OleFunctions.oleRun(application);

        return application;
    }

    /**
     * Queries the given object for the interface.
     */
    public static IWebBrowserEvents attachApplication(IUnknown prs) throws ComException {
        ApplicationImpl application = new ApplicationImpl();
        // queryInterface fills the empty wrapper with the pointer for that interface id, and the
        // wrapper is returned only after this call completes.
        prs.queryInterface(application.getIID(), application);
        return application;
    }

    public static final CLSID CLSID_APPLICATION_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public ApplicationClass() {
    }

    @Override
    public Object clone() {
        return new ApplicationClass(this);
    }
}
