package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ApplicationDispatch;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.office.automation.impl.ApplicationDispatchImpl;
import unnamed.XorStringDecoder;

public final class ApplicationCoClass extends CoClass
{
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public ApplicationCoClass(ApplicationCoClass applicationcoclass)
    {
        super(applicationcoclass);
    }



    public ApplicationCoClass()
    {
    }



    @Override
    public Object clone()
    {
        return new ApplicationCoClass(this);
    }
    public static ApplicationDispatch create(ClsCtx clsctx)
        throws com.jniwrapper.win32.com.ComException
    {
        ApplicationDispatchImpl devenvdispatch = new ApplicationDispatchImpl(clsid, clsctx);
        OleFunctions.oleRun(devenvdispatch);
        return devenvdispatch;
    }


    public static ApplicationDispatch wrap(IUnknown iunknown)
        throws com.jniwrapper.win32.com.ComException
    {
        ApplicationDispatchImpl devenvdispatch = new ApplicationDispatchImpl();
        iunknown.queryInterface(devenvdispatch.getIID(), devenvdispatch);
        return devenvdispatch;
    }


    public CLSID getCLSID()
    {
        return clsid;
    }
}
