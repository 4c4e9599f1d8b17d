/*
 * Ties the class identifier in CLSID to the PageRangeObject wrapper and provides two ways to
 * obtain a PageRange: wrap an existing interface pointer with fromUnknown, or start a new COM
 * object with createInstance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class PageRangeCoClass extends CoClass {

    /**
     * Initialised once from the value unnamed.XorStringDecoder.decode returns, and shared by
     * getCLSID and createInstance.
     */
    public static final CLSID CLSID =
        com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    public PageRangeCoClass( PageRangeCoClass other )
    {
      super( other );
    }

    public PageRangeCoClass()
    {
      super();
    }

    @Override
    public Object clone()
    {
      return new PageRangeCoClass( this );
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static PageRange fromUnknown( IUnknown from )
        throws ComException{
        com.evnorex.ole.automation.objects.PageRangeObject ret = new com.evnorex.ole.automation.objects.PageRangeObject();
        // queryInterface fills ret with the interface for the IID ret reports; any ComException is
        // left to the caller.
        from.queryInterface(ret.getIID(), ret);
        return ret;
    }

    public static PageRange createInstance( ClsCtx clsCtx ) throws ComException
    {
        com.evnorex.ole.automation.objects.PageRangeObject ret =
            new com.evnorex.ole.automation.objects.PageRangeObject( CLSID, clsCtx );
        // oleRun is applied to the new object before it is returned; a throw here or in the
        // constructor means no object is returned.
        OleFunctions.oleRun( ret );
        return ret;
    }
}
