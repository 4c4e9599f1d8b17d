/*
 * Ties the Connector interface to a COM class identifier and offers two ways to get one.
 * createConnector builds a ConnectorImpl from the shared clsid and a caller-chosen ClsCtx, then
 * runs it through OleFunctions.oleRun. queryConnector instead asks an existing IUnknown for the
 * interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.ConnectorImpl;
import unnamed.XorStringDecoder;

public final class ConnectorCoClass extends CoClass
{

    public static Connector queryConnector(IUnknown iunknown)
        throws ComException
    {
        ConnectorImpl connector = new ConnectorImpl();
        // The IID of the empty ConnectorImpl names the requested interface, and queryInterface
        // fills that same object, so the returned value is the instance created just above.
        iunknown.queryInterface(connector.getIID(), connector);
        return connector;
    }

    public ConnectorCoClass(ConnectorCoClass other)
    {
        super(other);
    }

    public static Connector createConnector(ClsCtx clsctx)
        throws ComException
    {
        ConnectorImpl connector = new ConnectorImpl(ConnectorCoClass.clsid, clsctx);
        // oleRun puts the new object into the running state before it is handed back; a
        // ComException from it propagates to the caller.
        OleFunctions.oleRun(connector);
        return connector;
    }

    public CLSID getCLSID()
    {
        return ConnectorCoClass.clsid;
    }

    @Override
    public Object clone()
    {
        // Goes through the copy constructor so the clone keeps the concrete ConnectorCoClass type.
        return new ConnectorCoClass(this);
    }

    public ConnectorCoClass()
    {
    }

    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

}
