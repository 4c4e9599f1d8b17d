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

public class UserPropertyImpl extends IDispatchImpl
{
    public UserPropertyImpl()
    {
    }

    public UserPropertyImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public UserPropertyImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public UserPropertyImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public UserPropertyImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this picks the IUnknownImpl constructor, which declares no ComException, so clone
     * returns a UserPropertyImpl without a throws clause.
     */
    @Override
    public Object clone()
    {
        return new UserPropertyImpl(this);
    }
}
