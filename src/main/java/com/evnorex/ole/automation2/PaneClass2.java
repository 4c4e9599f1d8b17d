package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.office.interop.impl.PaneDispatchImpl;

public final class PaneClass2
  extends CoClass
{
    /**
     * CLSID of this CoClass.
     */
    public static final CLSID clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public static PaneDispatch fromUnknown(IUnknown unknown)
        throws ComException
    {
        PaneDispatchImpl o = new PaneDispatchImpl();
        unknown.queryInterface(o.getIID(), o);
        return o;
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    @Override
    public Object clone()
    {
        return new PaneClass2(this);
    }

    public PaneClass2()
    {
    }

    public static PaneDispatch create(ClsCtx clsContext)
        throws ComException
    {
        PaneDispatchImpl o = new PaneDispatchImpl(clsid, clsContext);
        OleFunctions.oleRun(o);
        return o;
    }

    public PaneClass2(PaneClass2 reference)
    {
        super(reference);
    }
}
