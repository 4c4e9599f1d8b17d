/*
 * Supplies one class identifier and two routes to a WindowDispatch3 backed by WindowDispatch3Impl.
 * createLocal builds the wrapper from classId and the chosen ClsCtx, passes it to
 * OleFunctions.oleRun, and returns it, letting a ComException from either step reach the caller.
 * fromUnknown instead fills an empty WindowDispatch3Impl by querying an existing IUnknown for that
 * wrapper's IID, as RecipientEntry.lookup callers might when given an IUnknown. clone uses the
 * copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.WindowDispatch3Impl;
import unnamed.XorStringDecoder;

public final class WindowDispatch3CoClass extends CoClass {

    /**
     * Decoded once at class load and shared, so getCLSID gives the same object for every instance
     * and clone.
     */
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public static WindowDispatch3 createLocal(ClsCtx clsCtx) throws ComException {
        WindowDispatch3Impl coComponent = new WindowDispatch3Impl(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static WindowDispatch3 fromUnknown(IUnknown unknown) throws ComException {
        WindowDispatch3Impl axComponent = new WindowDispatch3Impl();
        // unknown must be non-null because the call is made on it; the IID comes from the empty
        // wrapper itself.
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }


    public WindowDispatch3CoClass(WindowDispatch3CoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new WindowDispatch3CoClass(this);
    }

    public WindowDispatch3CoClass() {
    }
}
