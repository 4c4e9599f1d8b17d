package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.ChartDispatchImpl;

public final class ChartClass2
  extends CoClass
{
    /**
     * CLSID of this CoClass.
     */
    public static final CLSID clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public static ChartDispatch create(ClsCtx clsContext)
        throws ComException
    {
        ChartDispatchImpl o = new ChartDispatchImpl(clsid, clsContext);
        OleFunctions.oleRun(o);
        return o;
    }

    @Override
    public Object clone()
    {
        return new ChartClass2(this);
    }

    public ChartClass2()
    {
    }

    public static ChartDispatch fromUnknown(IUnknown unknown)
        throws ComException
    {
        ChartDispatchImpl o = new ChartDispatchImpl();
        unknown.queryInterface(o.getIID(), o);
        return o;
    }

    public ChartClass2(ChartClass2 reference)
    {
        super(reference);
    }

    public CLSID getCLSID()
    {
        return clsid;
    }
}
