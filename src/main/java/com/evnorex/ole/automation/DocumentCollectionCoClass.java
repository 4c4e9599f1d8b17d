package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class DocumentCollectionCoClass extends CoClass {

    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public DocumentCollectionCoClass( DocumentCollectionCoClass other )
    {
      super( other );
    }

    public DocumentCollectionCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new DocumentCollectionCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static DocumentCollection fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.DocumentCollectionObject ret = new com.evnorex.ole.automation.objects.DocumentCollectionObject();
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static DocumentCollection createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.DocumentCollectionObject ret =
            new com.evnorex.ole.automation.objects.DocumentCollectionObject( CLSID, clsCtx );
        OleFunctions.oleRun( ret );
        return ret;
    }
}
