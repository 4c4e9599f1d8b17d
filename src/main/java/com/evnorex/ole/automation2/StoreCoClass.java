/*
 * Ties the Store interface to its COM class identifier. createStore constructs a StoreImpl for
 * clsid in the given ClsCtx and runs it through OleFunctions.oleRun; queryStore asks an existing
 * IUnknown for the Store interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.StoreImpl;
import unnamed.XorStringDecoder;

public final class StoreCoClass extends CoClass
{

    @Override
    public Object clone()
    {
        // Goes through the copy constructor so the result is a StoreCoClass.
        return new StoreCoClass(this);
    }

    public StoreCoClass(StoreCoClass other)
    {
        super(other);
    }

    public StoreCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return StoreCoClass.clsid;
    }

    public static Store createStore(ClsCtx clsctx)
        throws ComException
    {
        StoreImpl store = new StoreImpl(StoreCoClass.clsid, clsctx);
        // Runs the new object so it is in the running state on return; a ComException propagates
        // to the caller.
        OleFunctions.oleRun(store);
        return store;
    }

    public static Store queryStore(IUnknown iunknown)
        throws ComException
    {
        StoreImpl store = new StoreImpl();
        // The empty StoreImpl gives the IID to request and receives the interface, so it is the
        // returned value.
        iunknown.queryInterface(store.getIID(), store);
        return store;
    }

    /**
     * Parsed once at class initialization from a decoded literal and shared by every instance.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));


}
