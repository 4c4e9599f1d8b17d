/*
 * Gives two static ways to obtain a CollectionDispatch backed by CollectionDispatchImpl.
 * fromUnknown wraps an existing COM object by querying it for the implementation's interface.
 * createInstance creates a new object of the class named by clsid in the given context and runs
 * it. Instances of the class itself only carry the shared clsid, which getCLSID returns, and clone
 * through the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.CollectionDispatchImpl;
import unnamed.XorStringDecoder;

public final class CollectionDispatchCoClass extends CoClass
{
   /**
    * Shared by every instance; getCLSID and createInstance both use this one value.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public CollectionDispatchCoClass()
    {
    }

    public CollectionDispatchCoClass(CollectionDispatchCoClass other)
    {
        super(other);
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    /**
     * Delegates to the copy constructor, which hands this object to the CoClass copy constructor.
     */
    @Override
    public Object clone()
    {
        return new CollectionDispatchCoClass(this);
    }

    /**
     * Creates an empty CollectionDispatchImpl and lets queryInterface fill it for that
     * implementation's IID, so the result wraps the same COM object as unknown.
     */
    public static CollectionDispatch fromUnknown(IUnknown unknown)
        throws ComException
    {
        CollectionDispatchImpl dispatch = new CollectionDispatchImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * Builds the implementation from clsid and the caller's class context, then calls
     * OleFunctions.oleRun so the object is running before it is returned.
     */
    public static CollectionDispatch createInstance(ClsCtx clsCtx)
        throws ComException
    {
        CollectionDispatchImpl result = new CollectionDispatchImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
}
