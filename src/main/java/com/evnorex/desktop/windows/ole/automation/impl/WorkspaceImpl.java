/*
 * Wraps a COM object through IDispatchImpl as the Java side of the Workspace interface. Each
 * constructor passes its arguments, if any, directly to the base class, and the type defines
 * nothing else besides clone.
 */
package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation2.Workspace;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WorkspaceImpl extends IDispatchImpl implements Workspace
{
    public WorkspaceImpl()
    {
    }

    public WorkspaceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WorkspaceImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public WorkspaceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public WorkspaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * `this` resolves to the IUnknownImpl constructor, the overload declared without ComException,
     * so the copy is made without a throws clause.
     */
    @Override
    public Object clone()
    {
        return new WorkspaceImpl(this);
    }
}
