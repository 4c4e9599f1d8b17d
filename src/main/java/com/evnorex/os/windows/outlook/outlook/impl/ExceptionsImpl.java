/*
 * Inherits all behaviour from IDispatchImpl and adds no methods. Its constructors forward an
 * existing interface, or a class id and context with an optional outer unknown for aggregation, to
 * the superclass.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ExceptionsImpl extends IDispatchImpl
{
    public ExceptionsImpl()
    {
    }

    public ExceptionsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ExceptionsImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ExceptionsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ExceptionsImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Uses the IUnknownImpl constructor, the most specific match, which declares no
        // ComException.
        return new ExceptionsImpl(this);
    }
}
