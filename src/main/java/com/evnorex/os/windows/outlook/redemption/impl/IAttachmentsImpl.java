/*
 * Wraps a COM dispatch object and exposes it through IAttachments; constructors either take an
 * existing interface pointer or create a new instance from a CLSID in the given ClsCtx, optionally
 * aggregated under an outer unknown for aggregation.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IAttachments;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IAttachmentsImpl extends IDispatchImpl implements IAttachments
{
    public IAttachmentsImpl()
    {
    }

    public IAttachmentsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IAttachmentsImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IAttachmentsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IAttachmentsImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Passing this selects the IUnknownImpl constructor, which declares no ComException, so the
     * copy is again an IAttachmentsImpl and clone needs no throws clause.
     */
    @Override
    public Object clone()
    {
        return new IAttachmentsImpl(this);
    }
}
