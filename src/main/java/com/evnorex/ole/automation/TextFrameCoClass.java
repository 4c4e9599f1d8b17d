/*
 * Ties the class identifier in CLSID to the TextFrameObject wrapper and provides two ways to get a
 * TextFrame: fromUnknown wraps an interface pointer already held, createInstance starts a new COM
 * object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class TextFrameCoClass extends CoClass {

    /**
     * Built once at class initialisation from what unnamed.XorStringDecoder.decode returns, then
     * read by getCLSID and createInstance.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public TextFrameCoClass( TextFrameCoClass other )
    {
      super( other );
    }

    public TextFrameCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new TextFrameCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static TextFrame fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.TextFrameObject ret = new com.evnorex.ole.automation.objects.TextFrameObject();
        // ret supplies the IID and receives the interface from queryInterface; nothing here
        // catches a ComException from the query.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static TextFrame createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.TextFrameObject ret =
            new com.evnorex.ole.automation.objects.TextFrameObject( CLSID, clsCtx );
        // oleRun runs on the new object before it is handed back; if it or the constructor throws,
        // no object is returned.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
