/*
 * Wraps a COM dispatch object with no methods beyond those of IDispatchImpl. Each constructor
 * forwards to the superclass either an existing IUnknown or IUnknownImpl, or a CLSID and ClsCtx
 * with an optional aggregating outer.
 */
package com.evnorex.os.windows.outlook.office.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _IMsoOleAccDispObjImpl extends IDispatchImpl
{
    public _IMsoOleAccDispObjImpl()
    {
    }

    public _IMsoOleAccDispObjImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _IMsoOleAccDispObjImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _IMsoOleAccDispObjImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _IMsoOleAccDispObjImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Binds to the IUnknownImpl constructor, which lets clone avoid declaring ComException.
        return new _IMsoOleAccDispObjImpl(this);
    }
}
