/*
 * Wraps a COM dispatch object as a typed Java class; constructors either take an existing
 * interface pointer or create a new instance from a CLSID in the given ClsCtx, optionally
 * aggregated under an outer unknown.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _StorageItemImpl extends IDispatchImpl
{
    public _StorageItemImpl()
    {
    }

    public _StorageItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _StorageItemImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _StorageItemImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _StorageItemImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this selects the IUnknownImpl constructor, which declares no ComException, so clone
     * returns a _StorageItemImpl without needing a throws clause.
     */
    @Override
    public Object clone()
    {
        return new _StorageItemImpl(this);
    }
}
