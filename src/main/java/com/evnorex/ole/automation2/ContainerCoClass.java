/*
 * Lets callers obtain the Container interface either by starting a new COM object or by querying
 * an existing one. Both paths build a ContainerImpl; creation uses the static clsid with a ClsCtx
 * and then OleFunctions.oleRun, while querying fills an empty instance through queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.ContainerImpl;
import unnamed.XorStringDecoder;

public final class ContainerCoClass extends CoClass
{

    public CLSID getCLSID()
    {
        // Every instance reports the same static clsid, so it is also the identifier that
        // createContainer uses.
        return clsid;
    }

    public ContainerCoClass()
    {
    }

    public static Container queryContainer(IUnknown iunknown)
        throws ComException
    {
        ContainerImpl container = new ContainerImpl();
        // The empty ContainerImpl supplies its own IID and receives the interface pointer, so it
        // is both the request and the result.
        iunknown.queryInterface(container.getIID(), container);
        return container;
    }

    @Override
    public Object clone()
    {
        return new ContainerCoClass(this);
    }

    public ContainerCoClass(ContainerCoClass other)
    {
        super(other);
    }

    public static Container createContainer(ClsCtx clsctx)
        throws ComException
    {
        ContainerImpl container = new ContainerImpl(clsid, clsctx);
        // Runs the object so it is in the running state on return; any ComException from
        // construction or oleRun reaches the caller.
        OleFunctions.oleRun(container);
        return container;
    }

    /**
     * Parsed once, at class initialization, from a decoded literal by CLSID.create; every later
     * create call and getCLSID share this value.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));


}
