package com.evnorex.ole.automation;

import com.evnorex.ole.automation.impl.PresentationApiImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class HyperlinkFactory extends CoClass
{
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public HyperlinkFactory(HyperlinkFactory other)
    {
        super(other);
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    @Override
    public Object clone()
    {
        return new HyperlinkFactory(this);
    }

    public static PresentationApi create(ClsCtx clsctx) throws ComException
    {
        PresentationApiImpl server = new PresentationApiImpl(classId, clsctx);
        OleFunctions.oleRun(server);
        return server;
    }
}
