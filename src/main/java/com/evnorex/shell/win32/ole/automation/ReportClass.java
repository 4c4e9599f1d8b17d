package com.evnorex.shell.win32.ole.automation;

import com.evnorex.ole.automation.ReportDispatch;
import com.evnorex.ole.automation.impl.ReportDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ReportClass extends CoClass
{
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public ReportClass(ReportClass other)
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
        return new ReportClass(this);
    }

    public static ReportDispatch create(ClsCtx clsctx) throws ComException
    {
        ReportDispatchImpl server = new ReportDispatchImpl(classId, clsctx);
        OleFunctions.oleRun(server);
        return server;
    }
}
