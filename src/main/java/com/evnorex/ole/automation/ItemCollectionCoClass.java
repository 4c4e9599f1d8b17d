/*
 * Ties the class identifier in CLSID to the ItemCollectionObject wrapper and provides two ways to
 * get an ItemCollection: fromUnknown wraps an interface pointer the caller holds, createInstance
 * starts a new COM object. The single-type import means ItemCollection here is
 * com.evnorex.ole.automation2.ItemCollection, not a type of this package.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ItemCollection;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ItemCollectionCoClass extends CoClass {

    /**
     * Built once at class initialisation from the result of unnamed.XorStringDecoder.decode;
     * getCLSID and createInstance use this one value.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public ItemCollectionCoClass( ItemCollectionCoClass other )
    {
      super( other );
    }

    public ItemCollectionCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new ItemCollectionCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static ItemCollection fromUnknown( IUnknown from )
        throws ComException{
        final com.evnorex.ole.automation.objects.ItemCollectionObject ret = new com.evnorex.ole.automation.objects.ItemCollectionObject();
        // queryInterface loads into ret the interface matching the IID ret reports; a ComException
        // thrown by the query is not caught here.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static ItemCollection createInstance( ClsCtx clsCtx ) throws ComException
    {
        final com.evnorex.ole.automation.objects.ItemCollectionObject ret =
            new com.evnorex.ole.automation.objects.ItemCollectionObject( CLSID, clsCtx );
        // oleRun runs on the fresh object before it is handed back; if construction or this step
        // throws, the caller gets no object.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
