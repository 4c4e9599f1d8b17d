package com.evnorex.ole.automation;

import com.evnorex.ole.automation.impl.ExtendedDocumentImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class DocumentClass extends CoClass
{
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public DocumentClass(DocumentClass other)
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
        return new DocumentClass(this);
    }

    public static ExtendedDocument create(ClsCtx clsctx) throws ComException
    {
        ExtendedDocumentImpl server = new ExtendedDocumentImpl(classId, clsctx);
        OleFunctions.oleRun(server);
        return server;
    }
}
