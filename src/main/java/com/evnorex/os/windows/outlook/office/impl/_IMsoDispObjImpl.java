/*
 * An IDispatchImpl subclass that implements no extra interface and declares no methods of its own.
 * Its constructors only forward an existing interface, or a class id with a context and an
 * optional outer unknown, to the superclass.
 */
package com.evnorex.os.windows.outlook.office.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _IMsoDispObjImpl extends IDispatchImpl
{
    public _IMsoDispObjImpl()
    {
    }

    public _IMsoDispObjImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _IMsoDispObjImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public _IMsoDispObjImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _IMsoDispObjImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Uses the IUnknownImpl overload, the most specific constructor for this.
        return new _IMsoDispObjImpl(this);
    }
}
