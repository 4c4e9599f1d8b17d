package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.office.interop.impl.WorksheetDispatchImpl;

public final class WorkspaceClass
  extends CoClass
{
    /**
     * CLSID of this CoClass.
     */
    public static final CLSID clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public WorkspaceClass(WorkspaceClass reference)
    {
        super(reference);
    }

    public WorkspaceClass()
    {
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public static WorksheetDispatch fromUnknown(IUnknown unknown)
        throws ComException
    {
        WorksheetDispatchImpl o = new WorksheetDispatchImpl();
        unknown.queryInterface(o.getIID(), o);
        return o;
    }

    public static WorksheetDispatch create(ClsCtx clsContext)
        throws ComException
    {
        WorksheetDispatchImpl o = new WorksheetDispatchImpl(clsid, clsContext);
        OleFunctions.oleRun(o);
        return o;
    }

    @Override
    public Object clone()
    {
        return new WorkspaceClass(this);
    }
}
