/*
 * Gives a COM dispatch object a typed Java class; constructors wrap an existing interface pointer
 * or create a new instance from a CLSID in a ClsCtx, optionally under an outer unknown.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _ViewsImpl extends IDispatchImpl
{
    public _ViewsImpl()
    {
    }

    public _ViewsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _ViewsImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _ViewsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _ViewsImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this resolves to the IUnknownImpl constructor, which declares no ComException, so
     * clone returns a _ViewsImpl without a throws clause.
     */
    @Override
    public Object clone()
    {
        return new _ViewsImpl(this);
    }
}
