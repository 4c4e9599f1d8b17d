/*
 * Provides NameProperty objects backed by NamePropertyImpl in two ways. fromUnknown wraps an
 * existing COM object via queryInterface. createInstance creates an object of the class named by
 * clsid in the given context and runs it. Instances of the class itself only return the shared
 * clsid and clone through the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.NamePropertyImpl;
import unnamed.XorStringDecoder;

public final class NamePropertyCoClass extends CoClass
{
   /**
    * A single static value, so getCLSID returns the same CLSID from every instance.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public CLSID getCLSID()
    {
        return clsid;
    }

    @Override
    public Object clone()
    {
        return new NamePropertyCoClass(this);
    }

    public NamePropertyCoClass(NamePropertyCoClass other)
    {
        super(other);
    }

    public static NameProperty fromUnknown(IUnknown unknown)
        throws ComException
    {
        // The implementation is built empty, and queryInterface with its own IID attaches it to
        // the COM object behind unknown.
        NamePropertyImpl dispatch = new NamePropertyImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public static NameProperty createInstance(ClsCtx clsCtx)
        throws ComException
    {
        // Creates the object with clsid in the caller's context, then oleRun runs it before the
        // caller gets it back.
        NamePropertyImpl result = new NamePropertyImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }

    public NamePropertyCoClass()
    {
    }
}
