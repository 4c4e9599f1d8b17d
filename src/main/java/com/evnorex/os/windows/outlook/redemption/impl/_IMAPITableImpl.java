/*
 * Binds the _IMAPITable interface to a JNIWrapper dispatch wrapper, so a raw IUnknown or a newly
 * created COM object can be used through that Java type.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption._IMAPITable;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _IMAPITableImpl extends IDispatchImpl implements _IMAPITable
{
    public _IMAPITableImpl()
    {
    }

    /**
     * Wraps an existing IUnknownImpl; unlike the IUnknown overload below, this constructor
     * declares no ComException.
     */
    public _IMAPITableImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _IMAPITableImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _IMAPITableImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _IMAPITableImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Copies by wrapping this instance again, which keeps the _IMAPITableImpl type.
        return new _IMAPITableImpl(this);
    }
}
