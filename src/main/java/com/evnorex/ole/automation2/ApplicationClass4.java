/*
 * Describes a COM class whose CLSID is fixed when the class loads, and hands out SectionDispatch
 * interfaces to its objects. createInstance creates a new object under the given ClsCtx and runs
 * it through OleFunctions.oleRun before returning it. attachTo instead queries an existing object
 * for the SectionDispatch interface. Both paths return a SectionDispatchImpl, so callers can
 * switch between a fresh and an existing object without changing types.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.SectionDispatchImpl;

import unnamed.XorStringDecoder;

public final class ApplicationClass4
    extends CoClass
{
    public Object clone()
    {
        return new ApplicationClass4(this);
    }

    public static final CLSID CLASS_ID;

    public ApplicationClass4(ApplicationClass4 applicationclass4)
    {
        super(applicationclass4);
    }

    public ApplicationClass4()
    {
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static SectionDispatch attachTo(IUnknown iunknown)
        throws ComException
    {
        // The no-argument constructor gives an empty wrapper that queryInterface fills in below,
        // using the wrapper's own IID.
        SectionDispatchImpl instance = new SectionDispatchImpl();
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static SectionDispatch createInstance(com.jniwrapper.win32.com.types.ClsCtx clsctx)
        throws ComException
    {
        // Passing CLASS_ID and the caller's context here ties creation to this class's CLSID.
        SectionDispatchImpl instance = new SectionDispatchImpl(CLASS_ID, clsctx);
        // oleRun runs only after construction succeeds, so a failure in either step reaches the
        // caller as a ComException.
        OleFunctions.oleRun(instance);
        return instance;
    }

    static 
    {
        // The CLSID is parsed once, in this static block; getCLSID and createInstance both read
        // the result.
        CLASS_ID = CLSID.create(XorStringDecoder.decode(""));
    }
}
