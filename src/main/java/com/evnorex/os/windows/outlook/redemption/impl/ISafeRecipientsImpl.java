/*
 * Typed COM wrapper that implements ISafeRecipients on top of IDispatchImpl; it holds no fields of
 * its own, and each constructor defers to the base constructor with the same arguments.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.ISafeRecipients;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ISafeRecipientsImpl extends IDispatchImpl implements ISafeRecipients
{
    public ISafeRecipientsImpl()
    {
    }

    public ISafeRecipientsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ISafeRecipientsImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ISafeRecipientsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    /**
     * The outer argument is the controlling object when the new COM object is created as part of
     * an aggregate; clsctx picks the context the server runs in.
     */
    public ISafeRecipientsImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ISafeRecipientsImpl(this);
    }
}
