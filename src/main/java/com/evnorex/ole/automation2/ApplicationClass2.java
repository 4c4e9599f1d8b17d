package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.DocumentDispatch2Impl;

public final class ApplicationClass2
  extends CoClass
{
    /**
     * CLSID of this CoClass.
     */
    public static final CLSID clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public CLSID getCLSID()
    {
        return clsid;
    }

    @Override
    public Object clone()
    {
        return new ApplicationClass2(this);
    }

    public ApplicationClass2()
    {
    }

    public ApplicationClass2(ApplicationClass2 reference)
    {
        super(reference);
    }

    public static DocumentDispatch2 create(ClsCtx clsContext)
        throws ComException
    {
        DocumentDispatch2Impl o = new DocumentDispatch2Impl(clsid, clsContext);
        OleFunctions.oleRun(o);
        return o;
    }

    public static DocumentDispatch2 fromUnknown(IUnknown unknown)
        throws ComException
    {
        DocumentDispatch2Impl o = new DocumentDispatch2Impl();
        unknown.queryInterface(o.getIID(), o);
        return o;
    }
}
