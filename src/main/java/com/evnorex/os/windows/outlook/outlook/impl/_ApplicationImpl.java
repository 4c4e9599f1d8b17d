/*
 * Wraps a COM dispatch object and exposes it through _Application; constructors either take an
 * existing interface pointer or create a new instance from a CLSID in the given ClsCtx, optionally
 * aggregated under an outer unknown.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.os.windows.outlook.outlook._Application;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _ApplicationImpl extends IDispatchImpl implements _Application
{
    public _ApplicationImpl()
    {
    }

    public _ApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _ApplicationImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _ApplicationImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _ApplicationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this resolves to the IUnknownImpl constructor, which declares no ComException, so
     * the copy is again an _ApplicationImpl and clone needs no throws clause.
     */
    @Override
    public Object clone()
    {
        return new _ApplicationImpl(this);
    }
}
