/*
 * Provides access to the Session interface by COM class identifier. createSession builds a
 * SessionImpl from clsid and a ClsCtx and runs it with OleFunctions.oleRun; querySession obtains
 * the interface from an IUnknown the caller already holds.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.SessionImpl;
import unnamed.XorStringDecoder;

public final class SessionCoClass extends CoClass
{

    @Override
    public Object clone()
    {
        // Built through the copy constructor, so the clone remains a SessionCoClass.
        return new SessionCoClass(this);
    }

    public SessionCoClass(SessionCoClass other)
    {
        super(other);
    }

    public SessionCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return SessionCoClass.clsid;
    }

    public static Session createSession(ClsCtx clsctx)
        throws ComException
    {
        SessionImpl session = new SessionImpl(SessionCoClass.clsid, clsctx);
        // Puts the object into the running state before it is returned; failures surface as
        // ComException.
        OleFunctions.oleRun(session);
        return session;
    }

    public static Session querySession(IUnknown iunknown)
        throws ComException
    {
        SessionImpl session = new SessionImpl();
        // Uses the IID of the empty SessionImpl as the request and stores the result in that same
        // object.
        iunknown.queryInterface(session.getIID(), session);
        return session;
    }

    /**
     * Created once, when the class is initialized, from a decoded literal, and shared by
     * createSession and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));


}
