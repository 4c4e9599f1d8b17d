/*
 * Wraps a COM dispatch object and exposes it through IRDOAddressEntries; constructors either take
 * an existing interface pointer or create a new instance from a CLSID in the given ClsCtx,
 * optionally aggregated under an outer unknown for aggregation.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOAddressEntries;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IRDOAddressEntriesImpl extends IDispatchImpl implements IRDOAddressEntries
{
    public IRDOAddressEntriesImpl()
    {
    }

    public IRDOAddressEntriesImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IRDOAddressEntriesImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IRDOAddressEntriesImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IRDOAddressEntriesImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this picks the IUnknownImpl constructor, which declares no ComException, so the copy
     * is again an IRDOAddressEntriesImpl and clone keeps Object's signature with no throws clause.
     */
    @Override
    public Object clone()
    {
        return new IRDOAddressEntriesImpl(this);
    }
}
