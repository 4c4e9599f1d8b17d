/*
 * Gives two ways to get an Application7 backed by ApplicationImpl7. create passes the shared clsid
 * and the caller's context to the implementation's constructor and then runs the result. attach
 * asks an existing IUnknown for the implementation's interface. The clsid is set once when the
 * class loads, so create and getCLSID always use the same value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ApplicationClass7 extends CoClass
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

    public static Application7 attach(IUnknown unknown)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.ApplicationImpl7 aimpl = new com.evnorex.ole.automation.interop.api.impl.ApplicationImpl7();
        // queryInterface fills the empty aimpl with the pointer for its own IID; any ComException
        // from this call is not caught and reaches the caller.
        unknown.queryInterface(aimpl.getIID(), aimpl);
        return aimpl;
    }

    public ApplicationClass7()
    {
    }

    @Override
    public Object clone()
    {
        return new ApplicationClass7(this);
    }

    public static Application7 create(ClsCtx clsctx)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.ApplicationImpl7 aimpl = new com.evnorex.ole.automation.interop.api.impl.ApplicationImpl7(
                clsid, clsctx);
        OleFunctions.oleRun(aimpl);

        return aimpl;
    }

    public ApplicationClass7(ApplicationClass7 other)
    {
        super(other);
    }
}
