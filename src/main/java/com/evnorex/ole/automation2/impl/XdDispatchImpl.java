/*
 * Declares a COM interface wrapper that adds no methods of its own: every call goes through what
 * IDispatchImpl already provides, and the constructors only pass their arguments up to it.
 */
package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.XdDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class XdDispatchImpl extends IDispatchImpl implements XdDispatch
{
    public XdDispatchImpl()
    {
    }

    public XdDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public XdDispatchImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public XdDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public XdDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Returns a new wrapper around the same interface by way of the IUnknownImpl constructor.
        return new XdDispatchImpl(this);
    }
}
