/*
 * Hands out Chart3 objects backed by ChartImpl3. create gives the shared clsid and the caller's
 * context to the implementation's constructor, then runs the object. attach queries an existing
 * IUnknown for the implementation's interface. The clsid is set once at class load and is also
 * what getCLSID returns.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ChartClass3 extends CoClass
{
    public CLSID getCLSID()
    {
        return clsid;
    }

    public final static CLSID clsid;

    static
    {
        clsid = CLSID.create(unnamed.XorStringDecoder
                .decode(""));
    }

    public ChartClass3(ChartClass3 other)
    {
        super(other);
    }

    public ChartClass3()
    {
    }

    public static Chart3 create(ClsCtx clsctx)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.ChartImpl3 aimpl = new com.evnorex.ole.automation.interop.api.impl.ChartImpl3(
                clsid, clsctx);
        // The object is put into the running state before it is returned; a ComException here or
        // in the constructor is not caught and reaches the caller.
        OleFunctions.oleRun(aimpl);

        return aimpl;
    }

    @Override
    public Object clone()
    {
        return new ChartClass3(this);
    }

    public static Chart3 attach(IUnknown unknown)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.ChartImpl3 aimpl = new com.evnorex.ole.automation.interop.api.impl.ChartImpl3();
        unknown.queryInterface(aimpl.getIID(), aimpl);
        return aimpl;
    }
}
