/*
 * Supplies Table2 objects backed by TableImpl2 in two ways. create hands the shared clsid and the
 * caller's context to the implementation's constructor and runs the result. attach asks an
 * existing IUnknown for the implementation's interface. The clsid is built once in the static
 * initializer, so create and getCLSID always agree.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class TableClass2 extends CoClass
{
    public final static CLSID clsid;

    static
    {
        clsid = CLSID.create(unnamed.XorStringDecoder
                .decode(""));
    }

    public TableClass2()
    {
    }

    public static Table2 attach(IUnknown unknown)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.TableImpl2 aimpl = new com.evnorex.ole.automation.interop.api.impl.TableImpl2();
        // queryInterface fills the empty TableImpl2 with the pointer for its own IID; any
        // ComException propagates to the caller.
        unknown.queryInterface(aimpl.getIID(), aimpl);
        return aimpl;
    }

    public TableClass2(TableClass2 other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        return new TableClass2(this);
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public static Table2 create(ClsCtx clsctx)
            throws ComException
    {
        com.evnorex.ole.automation.interop.api.impl.TableImpl2 aimpl = new com.evnorex.ole.automation.interop.api.impl.TableImpl2(
                clsid, clsctx);
        OleFunctions.oleRun(aimpl);

        return aimpl;
    }
}
