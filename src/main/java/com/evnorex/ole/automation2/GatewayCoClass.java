/*
 * Ties the Gateway interface to its COM class identifier. createGateway starts a new object from
 * clsid and a ClsCtx and runs it with OleFunctions.oleRun; queryGateway asks an existing IUnknown
 * for the Gateway interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.GatewayImpl;
import unnamed.XorStringDecoder;

public final class GatewayCoClass extends CoClass
{

    public CLSID getCLSID()
    {
        return GatewayCoClass.clsid;
    }

    public GatewayCoClass()
    {
    }

    public static Gateway createGateway(ClsCtx clsctx)
        throws ComException
    {
        GatewayImpl gateway = new GatewayImpl(GatewayCoClass.clsid, clsctx);
        // Puts the freshly built object into the running state; if this throws, the ComException
        // reaches the caller.
        OleFunctions.oleRun(gateway);
        return gateway;
    }

    public static Gateway queryGateway(IUnknown iunknown)
        throws ComException
    {
        GatewayImpl gateway = new GatewayImpl();
        // Requests the IID of the empty GatewayImpl and fills that same object with the result,
        // which is what gets returned.
        iunknown.queryInterface(gateway.getIID(), gateway);
        return gateway;
    }

    @Override
    public Object clone()
    {
        // Uses the copy constructor so the clone stays a GatewayCoClass.
        return new GatewayCoClass(this);
    }

    public GatewayCoClass(GatewayCoClass other)
    {
        super(other);
    }

    /**
     * Created once at class initialization from a decoded literal and shared by createGateway and
     * getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
}
