/*
 * Ties the class identifier in CLSID to the CaptionAccessorObject wrapper and offers two routes to
 * a usable CaptionAccessor: fromUnknown wraps an interface pointer the caller already holds, and
 * createInstance starts a new COM object. Either route builds a CaptionAccessorObject and returns
 * it typed as CaptionAccessor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class CaptionAccessorCoClass extends CoClass {

    /**
     * Computed once when the class is initialised, from the result of
     * unnamed.XorStringDecoder.decode; getCLSID and createInstance share this single instance.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public CaptionAccessorCoClass( CaptionAccessorCoClass other )
    {
      super( other );
    }

    public CaptionAccessorCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new CaptionAccessorCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static CaptionAccessor fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.CaptionAccessorObject ret = new com.evnorex.ole.automation.objects.CaptionAccessorObject();
        // queryInterface asks from for the interface whose IID ret reports and stores the result
        // in ret; nothing here catches ComException, so a failed query reaches the caller.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static CaptionAccessor createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.CaptionAccessorObject ret =
            new com.evnorex.ole.automation.objects.CaptionAccessorObject( CLSID, clsCtx );
        // oleRun is applied before returning, so the caller receives an object already asked to
        // enter the running state; if creation or this step throws, no object is returned.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
