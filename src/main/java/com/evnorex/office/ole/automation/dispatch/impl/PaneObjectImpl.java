/*
 * Gives a native dispatch interface the PaneObject type with no methods of its own, so every call
 * goes through what IDispatchImpl provides.
 */
package com.evnorex.office.ole.automation.dispatch.impl;

import com.evnorex.ole.automation2.PaneObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class PaneObjectImpl extends IDispatchImpl implements PaneObject
{
    public PaneObjectImpl()
    {
    }

    public PaneObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public PaneObjectImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public PaneObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    /**
     * The outer unknown is passed on so the new COM object is created as part of an aggregate.
     */
    public PaneObjectImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // clone keeps the PaneObjectImpl type by wrapping this instance through the IUnknownImpl
        // constructor.
        return new PaneObjectImpl(this);
    }
}
