/*
 * Produces Slide objects backed by SlideImpl. create builds the implementation from the shared
 * clsid and the caller's context, then runs it before returning it. attach queries an existing
 * IUnknown for the implementation's interface. The clsid is set once at class load and is the
 * value that getCLSID returns.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class SlideClass extends CoClass
{
    public final static CLSID clsid;

    static
    {
        clsid = CLSID.create(unnamed.XorStringDecoder
                .decode(""));
    }

    public static Slide create(ClsCtx clsctx)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.SlideImpl aimpl = new com.evnorex.ole.automation.interop.api.impl.SlideImpl(
                clsid, clsctx);
        OleFunctions.oleRun(aimpl);

        return aimpl;
    }

    public static Slide attach(IUnknown unknown)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.SlideImpl aimpl = new com.evnorex.ole.automation.interop.api.impl.SlideImpl();
        // The empty SlideImpl is filled by queryInterface with the pointer for its own IID; a
        // ComException here is not caught and reaches the caller.
        unknown.queryInterface(aimpl.getIID(), aimpl);
        return aimpl;
    }

    public SlideClass()
    {
    }

    @Override
    public Object clone()
    {
        return new SlideClass(this);
    }

    public SlideClass(SlideClass other)
    {
        super(other);
    }

    public CLSID getCLSID()
    {
        return clsid;
    }
}
