/*
 * Describes a COM class with a fixed CLSID whose objects expose the XdDispatch interface.
 * createInstance creates and runs a new object under the given ClsCtx. attachTo obtains the
 * interface from an existing IUnknown. Both return an XdDispatchImpl, and clone copies this
 * descriptor through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.XdDispatchImpl;

import unnamed.XorStringDecoder;

public final class FolderClass
    extends CoClass
{

    public FolderClass()
    {
    }

    public FolderClass(FolderClass folderclass)
    {
        super(folderclass);
    }

    public Object clone()
    {
        return new FolderClass(this);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static XdDispatch createInstance(com.jniwrapper.win32.com.types.ClsCtx clsctx)
        throws ComException
    {
        XdDispatchImpl xddispatch = new XdDispatchImpl(CLASS_ID, clsctx);
        // Running the new object is the second step; if it throws, the created wrapper is not
        // returned.
        OleFunctions.oleRun(xddispatch);
        return xddispatch;
    }

    public static XdDispatch attachTo(IUnknown iunknown)
        throws ComException
    {
        XdDispatchImpl xddispatch = new XdDispatchImpl();
        // The wrapper's IID selects the interface requested.
        iunknown.queryInterface(xddispatch.getIID(), xddispatch);
        return xddispatch;
    }

    /**
     * Set once from a decoded string when the class initialises.
     */
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));


}
