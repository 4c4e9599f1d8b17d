/*
 * Hands out VariantValueDispatch objects. create makes a new instance of the COM class named by
 * clsid in the given ClsCtx and runs it with OleRun, while attach views an existing COM object
 * through the same interface by querying its IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class VariantValueDispatchCoClass extends CoClass {
    /**
     * The CLSID comes from a decoded string, is built once at class load, and is shared by create
     * and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public VariantValueDispatchCoClass() {
        super();
    }

    public static VariantValueDispatch create(ClsCtx clsctx) throws ComException {
        
        com.evnorex.ole.automation.impl.VariantValueDispatchImpl value = new com.evnorex.ole.automation.impl.VariantValueDispatchImpl(clsid, clsctx);
        // OleRun switches the new object into its running state before it is returned to the
        // caller.
        OleFunctions.oleRun(value);
        return value;
    }

    public static VariantValueDispatch attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.VariantValueDispatchImpl value = new com.evnorex.ole.automation.impl.VariantValueDispatchImpl();
        // The empty value wrapper becomes bound only when queryInterface fills it, using the IID
        // the wrapper reports.
        iunknown.queryInterface(value.getIID(), value);
        return value;
    }

    public VariantValueDispatchCoClass(VariantValueDispatchCoClass p0) {
        super(p0);
    }

    public CLSID getCLSID() {
        return clsid;
    }

    /**
     * The copy constructor forwards its argument to CoClass, and clone relies on it to build the
     * duplicate.
     */
    public Object clone() {
        return new VariantValueDispatchCoClass(this);
    }
}
