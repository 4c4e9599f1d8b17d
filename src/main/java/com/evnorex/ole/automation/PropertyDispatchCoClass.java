/*
 * Provides PropertyDispatch objects backed by PropertyDispatchImpl in two ways. fromUnknown wraps
 * an existing COM object by querying it for the implementation's interface. createInstance creates
 * an object of the class named by clsid in the given context and runs it before returning. The
 * class instance itself only carries the shared clsid and clones through its copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.PropertyDispatchImpl;
import unnamed.XorStringDecoder;

public final class PropertyDispatchCoClass extends CoClass
{
   /**
    * Static and final, so getCLSID and createInstance always use this one value.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public PropertyDispatchCoClass(PropertyDispatchCoClass other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        return new PropertyDispatchCoClass(this);
    }

    public PropertyDispatchCoClass()
    {
    }

    public static PropertyDispatch fromUnknown(IUnknown unknown)
        throws ComException
    {
        // An empty implementation receives the interface through queryInterface, keyed by its own
        // IID, and is returned as PropertyDispatch.
        PropertyDispatchImpl dispatch = new PropertyDispatchImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public static PropertyDispatch createInstance(ClsCtx clsCtx)
        throws ComException
    {
        // Construction from clsid and clsCtx comes first, then oleRun puts the object into its
        // running state.
        PropertyDispatchImpl result = new PropertyDispatchImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }

    public CLSID getCLSID()
    {
        return clsid;
    }
}
