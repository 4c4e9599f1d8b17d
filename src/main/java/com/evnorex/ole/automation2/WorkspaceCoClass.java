/*
 * Lets callers obtain the Workspace interface by COM class identifier. createWorkspace builds a
 * WorkspaceImpl for clsid in the given ClsCtx and runs it with OleFunctions.oleRun; queryWorkspace
 * asks an existing IUnknown for the interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.WorkspaceImpl;
import unnamed.XorStringDecoder;

public final class WorkspaceCoClass extends CoClass
{

    public CLSID getCLSID()
    {
        return WorkspaceCoClass.clsid;
    }

    public WorkspaceCoClass()
    {
    }

    public static Workspace queryWorkspace(IUnknown iunknown)
        throws ComException
    {
        WorkspaceImpl workspace = new WorkspaceImpl();
        // The empty WorkspaceImpl supplies the IID and receives the result, so the same object is
        // returned; a ComException from the query propagates.
        iunknown.queryInterface(workspace.getIID(), workspace);
        return workspace;
    }

    public WorkspaceCoClass(WorkspaceCoClass other)
    {
        super(other);
    }

    public static Workspace createWorkspace(ClsCtx clsctx)
        throws ComException
    {
        WorkspaceImpl workspace = new WorkspaceImpl(WorkspaceCoClass.clsid, clsctx);
        // Runs the object so it is in the running state when returned.
        OleFunctions.oleRun(workspace);
        return workspace;
    }

    @Override
    public Object clone()
    {
        // Delegates to the copy constructor so the clone remains a WorkspaceCoClass.
        return new WorkspaceCoClass(this);
    }

    /**
     * Parsed once at class initialization from a decoded literal and shared by createWorkspace and
     * getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

}
