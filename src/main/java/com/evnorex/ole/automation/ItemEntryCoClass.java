/*
 * Supplies ItemEntry objects backed by ItemEntryImpl in two ways. createInstance creates an object
 * of the class named by clsid in the given context and runs it. fromUnknown queries an existing
 * COM object for the implementation's interface. The class instance only reports the shared clsid
 * and copies itself on clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ItemEntryImpl;
import unnamed.XorStringDecoder;

public final class ItemEntryCoClass extends CoClass
{
   /**
    * Shared by all instances and by createInstance.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public CLSID getCLSID()
    {
        return clsid;
    }

    public static ItemEntry createInstance(ClsCtx clsCtx)
        throws ComException
    {
        // The wrapper is constructed from clsid and clsCtx, then oleRun puts the new object into
        // its running state before it is handed back.
        ItemEntryImpl result = new ItemEntryImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }

    public ItemEntryCoClass()
    {
    }

    public ItemEntryCoClass(ItemEntryCoClass other)
    {
        super(other);
    }

    @Override
    public Object clone()
    {
        return new ItemEntryCoClass(this);
    }

    public static ItemEntry fromUnknown(IUnknown unknown)
        throws ComException
    {
        // Starts from an empty wrapper that queryInterface fills using the wrapper's own IID.
        ItemEntryImpl dispatch = new ItemEntryImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }
}
