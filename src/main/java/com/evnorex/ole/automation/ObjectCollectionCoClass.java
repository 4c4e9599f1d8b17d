/*
 * Ties the class identifier in CLSID to the ObjectCollectionObject wrapper and gives two ways to
 * reach an ObjectCollection: fromUnknown wraps an interface pointer the caller already owns, and
 * createInstance starts a new COM object, each returning the wrapper typed as the interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ObjectCollectionCoClass extends CoClass {

    /**
     * Evaluated once during class initialisation from unnamed.XorStringDecoder.decode, then read
     * by getCLSID and createInstance.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public ObjectCollectionCoClass( ObjectCollectionCoClass other )
    {
      super( other );
    }

    public ObjectCollectionCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new ObjectCollectionCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static ObjectCollection fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.ObjectCollectionObject ret = new com.evnorex.ole.automation.objects.ObjectCollectionObject();
        // ret reports the IID to request and receives the interface queryInterface returns; a
        // ComException from the query is passed up unchanged.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static ObjectCollection createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.ObjectCollectionObject ret =
            new com.evnorex.ole.automation.objects.ObjectCollectionObject( CLSID, clsCtx );
        // oleRun is called before returning, so the object handed back has already been asked to
        // enter the running state.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
