/*
 * Wraps a COM dispatch object in its own Java class; constructors either take an existing
 * interface pointer or create a new instance from a CLSID in a ClsCtx, optionally aggregated under
 * an outer unknown.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _PropertyAccessorImpl extends IDispatchImpl
{
    public _PropertyAccessorImpl()
    {
    }

    public _PropertyAccessorImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _PropertyAccessorImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _PropertyAccessorImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _PropertyAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this picks the IUnknownImpl constructor, which declares no ComException, so the copy
     * keeps its concrete class and clone needs no throws clause.
     */
    @Override
    public Object clone()
    {
        return new _PropertyAccessorImpl(this);
    }
}
