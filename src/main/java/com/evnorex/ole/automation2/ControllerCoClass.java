/*
 * Gives access to the Controller interface through its COM class identifier. createController
 * constructs a ControllerImpl bound to clsid and a ClsCtx and runs it with OleFunctions.oleRun.
 * queryController obtains the same interface from an object the caller already holds.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.ControllerImpl;
import unnamed.XorStringDecoder;

public final class ControllerCoClass extends CoClass
{

    public CLSID getCLSID()
    {
        return ControllerCoClass.clsid;
    }

    public ControllerCoClass()
    {
    }

    public static Controller createController(ClsCtx clsctx)
        throws ComException
    {
        // The ClsCtx argument chooses the execution context passed to the ControllerImpl
        // constructor along with the fixed clsid.
        ControllerImpl controller = new ControllerImpl(ControllerCoClass.clsid, clsctx);
        // Runs the object so it is in the running state before it is returned.
        OleFunctions.oleRun(controller);
        return controller;
    }

    public ControllerCoClass(ControllerCoClass other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        // Built through the copy constructor, so the result is a ControllerCoClass rather than a
        // plain CoClass.
        return new ControllerCoClass(this);
    }

    public static Controller queryController(IUnknown iunknown)
        throws ComException
    {
        ControllerImpl controller = new ControllerImpl();
        // The IID comes from the empty ControllerImpl, and queryInterface writes the result into
        // that same object, which is then returned; a ComException from the query propagates.
        iunknown.queryInterface(controller.getIID(), controller);
        return controller;
    }

    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
}
