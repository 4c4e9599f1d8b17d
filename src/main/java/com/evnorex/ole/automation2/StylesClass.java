package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.office.interop.impl.IHtmlElementViewImpl;

public final class StylesClass
  extends CoClass
{
    /**
     * CLSID of this CoClass.
     */
    public static final CLSID clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public static IHtmlElementView fromUnknown(IUnknown unknown)
        throws ComException
    {
        IHtmlElementViewImpl o = new IHtmlElementViewImpl();
        unknown.queryInterface(o.getIID(), o);
        return o;
    }

    public static IHtmlElementView create(ClsCtx clsContext)
        throws ComException
    {
        IHtmlElementViewImpl o = new IHtmlElementViewImpl(clsid, clsContext);
        OleFunctions.oleRun(o);
        return o;
    }

    public StylesClass(StylesClass reference)
    {
        super(reference);
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    @Override
    public Object clone()
    {
        return new StylesClass(this);
    }

    public StylesClass()
    {
    }
}
