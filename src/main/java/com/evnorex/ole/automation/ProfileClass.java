package com.evnorex.ole.automation;

import com.evnorex.shell.win32.ole.automation.ProfileObject;
import com.evnorex.shell.win32.ole.automation.impl.ProfileObjectImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ProfileClass extends CoClass
{
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public ProfileClass(ProfileClass other)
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
        return new ProfileClass(this);
    }

    public static ProfileObject create(ClsCtx clsctx) throws ComException
    {
        ProfileObjectImpl server = new ProfileObjectImpl(classId, clsctx);
        OleFunctions.oleRun(server);
        return server;
    }
}
