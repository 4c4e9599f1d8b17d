/*
 * Provides PositionDispatch objects, either by creating the COM class identified by clsid within a
 * ClsCtx or by querying an existing IUnknown for the position interface. A created object goes
 * through OleRun before it is returned.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class PositionCoClass extends CoClass {
    /**
     * The CLSID is built once, from a decoded string, when the class loads.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public PositionCoClass(PositionCoClass p0) {
        super(p0);
    }

    public static PositionDispatch create(ClsCtx clsctx) throws ComException {

        com.evnorex.ole.automation.impl.PositionDispatchImpl instance = new com.evnorex.ole.automation.impl.PositionDispatchImpl(clsid, clsctx);
        // OleRun places the new instance in its running state so it is ready for calls when
        // returned.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static PositionDispatch attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.PositionDispatchImpl position = new com.evnorex.ole.automation.impl.PositionDispatchImpl();
        // The position wrapper is blank until queryInterface fills it with the interface matching
        // its own IID.
        iunknown.queryInterface(position.getIID(), position);
        return position;
    }

    public PositionCoClass() {
        super();
    }

    public CLSID getCLSID() {
        return clsid;
    }

    /**
     * The copy is made by the copy constructor, which forwards to CoClass.
     */
    public Object clone() {
        return new PositionCoClass(this);
    }
}
