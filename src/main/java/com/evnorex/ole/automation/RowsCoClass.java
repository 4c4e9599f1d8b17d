/*
 * Provides Rows objects, typed by the automation2 package and backed by RowsImpl. fromUnknown
 * queries an existing COM object for the implementation's interface. createInstance creates an
 * object of the class named by clsid in the given context and runs it. The class instance only
 * reports the shared clsid and clones through the copy constructor.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.Rows;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import unnamed.XorStringDecoder;

public final class RowsCoClass extends CoClass
{
   /**
    * Shared by every instance, and the class createInstance creates.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public static Rows fromUnknown(IUnknown unknown)
        throws ComException
    {
        // queryInterface, given the wrapper's own IID, fills the empty RowsImpl with the COM
        // object behind unknown.
        RowsImpl dispatch = new RowsImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public RowsCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public RowsCoClass(RowsCoClass other)
    {
        super(other);
    }

    public static Rows createInstance(ClsCtx clsCtx)
        throws ComException
    {
        // oleRun follows construction, so the returned object is already running.
        RowsImpl result = new RowsImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }

    @Override
    public Object clone()
    {
        return new RowsCoClass(this);
    }
}
