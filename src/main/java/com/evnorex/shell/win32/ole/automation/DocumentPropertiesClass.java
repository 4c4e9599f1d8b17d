package com.evnorex.shell.win32.ole.automation;

import com.evnorex.ole.automation.DocumentProperties3;
import com.evnorex.ole.automation.objectsB.DocumentProperties3Impl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class DocumentPropertiesClass extends CoClass
{
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public DocumentPropertiesClass(DocumentPropertiesClass other)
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
        return new DocumentPropertiesClass(this);
    }

    public static DocumentProperties3 create(ClsCtx clsctx) throws ComException
    {
        DocumentProperties3Impl server = new DocumentProperties3Impl(classId, clsctx);
        OleFunctions.oleRun(server);
        return server;
    }
}
