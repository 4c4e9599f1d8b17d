/*
 * Ties the class identifier in CLSID to the TextRangeObject wrapper and offers two ways to obtain
 * a TextRange: fromUnknown wraps a caller's interface pointer, and createInstance starts a new COM
 * object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class TextRangeCoClass extends CoClass {

    /**
     * Evaluated once from unnamed.XorStringDecoder.decode when the class initialises; getCLSID and
     * createInstance read this shared value.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public TextRangeCoClass( TextRangeCoClass other )
    {
      super( other );
    }

    public TextRangeCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new TextRangeCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static TextRange fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.TextRangeObject ret = new com.evnorex.ole.automation.objects.TextRangeObject();
        // queryInterface uses the IID that ret reports and stores the interface in ret; a
        // ComException from the query propagates to the caller.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static TextRange createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.TextRangeObject ret =
            new com.evnorex.ole.automation.objects.TextRangeObject( CLSID, clsCtx );
        // oleRun is called before returning, so the caller receives an object already asked to
        // enter the running state.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
