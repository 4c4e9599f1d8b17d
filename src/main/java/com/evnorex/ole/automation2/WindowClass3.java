/*
 * Returns Window3 objects backed by WindowImpl3. create passes the shared clsid and the caller's
 * context to the implementation's constructor and then runs the object. attach queries an existing
 * IUnknown for the implementation's interface. The clsid is set once when the class loads and is
 * also what getCLSID reports.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window3;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WindowClass3 extends CoClass
{
    public final static CLSID clsid;

    static
    {
        clsid = CLSID.create(unnamed.XorStringDecoder
                .decode(""));
    }

    public static Window3 create(ClsCtx clsctx)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.WindowImpl3 aimpl = new com.evnorex.ole.automation.interop.api.impl.WindowImpl3(
                clsid, clsctx);
        // Running the object happens before it is handed out; a ComException from the constructor
        // or this call is not caught here.
        OleFunctions.oleRun(aimpl);

        return aimpl;
    }

    @Override
    public Object clone()
    {
        return new WindowClass3(this);
    }

    public static Window3 attach(IUnknown unknown)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.WindowImpl3 aimpl = new com.evnorex.ole.automation.interop.api.impl.WindowImpl3();
        // queryInterface fills the empty WindowImpl3 with the pointer for its own IID; failures
        // surface as ComException to the caller.
        unknown.queryInterface(aimpl.getIID(), aimpl);
        return aimpl;
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public WindowClass3(WindowClass3 other)
    {
        super(other);
    }

    public WindowClass3()
    {
    }
}
