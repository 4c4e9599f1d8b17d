/*
 * Ties the class identifier in CLSID to the ExtendedBaseObject wrapper and gives two ways to
 * obtain an ExtendedBase, the type DocumentDispatch.getExtended also returns: fromUnknown wraps an
 * existing interface pointer, and createInstance starts a new COM object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ExtendedBaseCoClass extends CoClass {

    /**
     * Created once at class initialisation from what unnamed.XorStringDecoder.decode returns, and
     * shared by getCLSID and createInstance.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public ExtendedBaseCoClass( ExtendedBaseCoClass other )
    {
      super( other );
    }

    public ExtendedBaseCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new ExtendedBaseCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static ExtendedBase fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.ExtendedBaseObject ret = new com.evnorex.ole.automation.objects.ExtendedBaseObject();
        // The wrapper is filled by queryInterface with the IID it reports; any ComException from
        // the query propagates, since nothing here catches it.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static ExtendedBase createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.ExtendedBaseObject ret =
            new com.evnorex.ole.automation.objects.ExtendedBaseObject( CLSID, clsCtx );
        // The new object is put through oleRun before the caller sees it; an exception at either
        // step means nothing is returned.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
