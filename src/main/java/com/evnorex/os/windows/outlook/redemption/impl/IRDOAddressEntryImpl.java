/*
 * Wraps a COM dispatch object and exposes it through IRDOAddressEntry; constructors either take an
 * existing interface pointer or create a new instance from a CLSID in the given ClsCtx, optionally
 * aggregated under an outer unknown for aggregation.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOAddressEntry;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IRDOAddressEntryImpl extends IDispatchImpl implements IRDOAddressEntry
{
    public IRDOAddressEntryImpl()
    {
    }

    public IRDOAddressEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IRDOAddressEntryImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IRDOAddressEntryImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IRDOAddressEntryImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this resolves to the IUnknownImpl constructor, which declares no ComException, so
     * the copy is again an IRDOAddressEntryImpl and clone keeps Object's signature.
     */
    @Override
    public Object clone()
    {
        return new IRDOAddressEntryImpl(this);
    }
}
