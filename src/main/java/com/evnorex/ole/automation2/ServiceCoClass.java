/*
 * Lets callers obtain the Service interface either by starting a new COM object for the static
 * clsid or by querying an existing IUnknown. Both paths return a ServiceImpl; creation also runs
 * the object through OleFunctions.oleRun.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.ServiceImpl;
import unnamed.XorStringDecoder;

public final class ServiceCoClass extends CoClass
{

    public CLSID getCLSID()
    {
        return ServiceCoClass.clsid;
    }

    public static Service createService(ClsCtx clsctx)
        throws ComException
    {
        ServiceImpl service = new ServiceImpl(ServiceCoClass.clsid, clsctx);
        // Runs the new object so it is in the running state when returned; a ComException from
        // here propagates.
        OleFunctions.oleRun(service);
        return service;
    }

    public ServiceCoClass()
    {
    }

    public static Service queryService(IUnknown iunknown)
        throws ComException
    {
        ServiceImpl service = new ServiceImpl();
        // The empty ServiceImpl supplies the IID to request and is filled in place by
        // queryInterface.
        iunknown.queryInterface(service.getIID(), service);
        return service;
    }

    public ServiceCoClass(ServiceCoClass other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        // Delegates to the copy constructor so the clone keeps the ServiceCoClass type.
        return new ServiceCoClass(this);
    }

    /**
     * Parsed once at class initialization from a decoded literal and shared by every create call
     * and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));


}
