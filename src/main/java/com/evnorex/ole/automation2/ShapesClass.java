/*
 * Describes a COM class with a fixed CLSID whose objects expose ApplicationDispatch2.
 * createInstance makes a new object under the supplied ClsCtx and runs it with
 * OleFunctions.oleRun. attachTo queries an existing IUnknown for the interface instead. Both
 * return an ApplicationDispatch2Impl, and getCLSID reports the shared static CLSID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.ApplicationDispatch2Impl;

import unnamed.XorStringDecoder;

public final class ShapesClass
    extends CoClass
{

    public ShapesClass()
    {
    }

    public ShapesClass(ShapesClass shapesclass)
    {
        super(shapesclass);
    }

    public Object clone()
    {
        return new ShapesClass(this);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static ApplicationDispatch2 createInstance(com.jniwrapper.win32.com.types.ClsCtx clsctx)
        throws ComException
    {
        // The constructor receives CLASS_ID and the context, so the created object belongs to this
        // class.
        ApplicationDispatch2Impl applicationdispatch2 = new ApplicationDispatch2Impl(CLASS_ID, clsctx);
        OleFunctions.oleRun(applicationdispatch2);
        return applicationdispatch2;
    }

    public static ApplicationDispatch2 attachTo(IUnknown iunknown)
        throws ComException
    {
        ApplicationDispatch2Impl applicationdispatch2 = new ApplicationDispatch2Impl();
        // The wrapper starts empty and is filled by queryInterface using its own IID.
        iunknown.queryInterface(applicationdispatch2.getIID(), applicationdispatch2);
        return applicationdispatch2;
    }

    /**
     * Decoded and parsed once, when the class initialises.
     */
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

}
