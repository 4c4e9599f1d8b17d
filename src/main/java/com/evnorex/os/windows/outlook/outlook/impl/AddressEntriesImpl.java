/*
 * Wraps a COM dispatch object with no methods beyond those of IDispatchImpl. Each constructor
 * forwards either an existing IUnknown or IUnknownImpl, or a CLSID, a ClsCtx and an optional
 * aggregating outer, to the superclass.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class AddressEntriesImpl extends IDispatchImpl
{
    public AddressEntriesImpl()
    {
    }

    public AddressEntriesImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public AddressEntriesImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public AddressEntriesImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public AddressEntriesImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Uses the IUnknownImpl overload, the most specific one for this.
        return new AddressEntriesImpl(this);
    }
}
