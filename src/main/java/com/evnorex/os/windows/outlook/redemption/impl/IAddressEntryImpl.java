/*
 * Wraps a COM dispatch object and exposes it through IAddressEntry; constructors either take an
 * existing interface pointer or create a new instance from a CLSID in the given ClsCtx, optionally
 * aggregated under an outer unknown for aggregation.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IAddressEntry;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IAddressEntryImpl extends IDispatchImpl implements IAddressEntry
{
    public IAddressEntryImpl()
    {
    }

    public IAddressEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IAddressEntryImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IAddressEntryImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IAddressEntryImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this resolves to the IUnknownImpl constructor, which declares no ComException, so
     * the copy is again an IAddressEntryImpl and clone needs no throws clause.
     */
    @Override
    public Object clone()
    {
        return new IAddressEntryImpl(this);
    }
}
