/*
 * Wraps a COM automation object on top of the dispatch base class. Each constructor passes its
 * arguments straight to that base, so the object can be created from a class ID and activation
 * context, attached to an existing IUnknownImpl, or left empty to be bound later.
 */
package com.evnorex.office.types;

import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.wrappers.impl.DispatchImplBase;

public final class ComObjectWrapper extends DispatchImplBase
{

    public ComObjectWrapper(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx) throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    public ComObjectWrapper(IUnknownImpl iunknownimpl) throws com.jniwrapper.win32.com.ComException
    {
        super(iunknownimpl);
    }

    public ComObjectWrapper()
    {
    }

    public ComObjectWrapper(CLSID clsid, ClsCtx clsctx) throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ComObjectWrapper(this);
    }
}
