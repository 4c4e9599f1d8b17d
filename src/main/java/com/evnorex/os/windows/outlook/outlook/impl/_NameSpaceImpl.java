/*
 * Wraps a COM dispatch object and exposes it through _NameSpace; constructors either take an
 * existing interface pointer or create a new instance from a CLSID in the given ClsCtx, optionally
 * aggregated under an outer unknown.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.os.windows.outlook.outlook._NameSpace;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _NameSpaceImpl extends IDispatchImpl implements _NameSpace
{
    public _NameSpaceImpl()
    {
    }

    public _NameSpaceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _NameSpaceImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _NameSpaceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _NameSpaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this resolves to the IUnknownImpl constructor, which declares no ComException, so
     * the copy is again a _NameSpaceImpl and clone needs no throws clause.
     */
    @Override
    public Object clone()
    {
        return new _NameSpaceImpl(this);
    }
}
