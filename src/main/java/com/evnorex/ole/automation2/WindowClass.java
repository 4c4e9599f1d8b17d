/*
 * Binds the window COM class id to ListDispatchImpl, handed out as ListDispatch. createWindow
 * constructs a new one for that class id in the given context and runs it. attachWindow queries an
 * object the caller already holds for the implementation's interface id. getCLSID and createWindow
 * share one static field.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.office.api.automation2.impl.ListDispatchImpl;

public final class WindowClass extends CoClass {

    public CLSID getCLSID() {
        return CLSID_WINDOW_FIELD;
    }

    public WindowClass(WindowClass window) {
        super(window);
    }

    /**
     * Creates the implementation for this class id and runs it.
     */
    public static ListDispatch createWindow(ClsCtx clsctx) throws ComException {
        ListDispatchImpl window = new ListDispatchImpl(CLSID_WINDOW_FIELD, clsctx);
        OleFunctions.oleRun(window);

        return window;
    }

    /**
     * Queries the given object for the interface.
     */
    public static ListDispatch attachWindow(IUnknown prs) throws ComException {
        ListDispatchImpl window = new ListDispatchImpl();
        // The empty ListDispatchImpl becomes usable only once queryInterface has filled it.
        prs.queryInterface(window.getIID(), window);
        return window;
    }

    public static final CLSID CLSID_WINDOW_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public WindowClass() {
    }

    @Override
    public Object clone() {
        return new WindowClass(this);
    }
}
