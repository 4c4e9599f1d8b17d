/*
 * Ties the class identifier in CLSID to the SectionObject wrapper, yet both factories return it
 * typed as DocumentDispatch3, the section type that FormDispatch and WorkbookDispatch.openSection
 * also return. fromUnknown wraps an existing interface pointer, and createInstance starts a new
 * COM object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class SectionCoClass extends CoClass {

    /**
     * Computed once at class initialisation from unnamed.XorStringDecoder.decode; getCLSID and
     * createInstance share it.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public SectionCoClass( SectionCoClass other )
    {
      super( other );
    }

    public SectionCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new SectionCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static DocumentDispatch3 fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.SectionObject ret = new com.evnorex.ole.automation.objects.SectionObject();
        // The IID comes from ret, which also receives the queried interface; ComException from the
        // query is not caught here.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static DocumentDispatch3 createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.SectionObject ret =
            new com.evnorex.ole.automation.objects.SectionObject( CLSID, clsCtx );
        // oleRun runs before the section is returned, so callers get an object already asked to
        // enter the running state.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
