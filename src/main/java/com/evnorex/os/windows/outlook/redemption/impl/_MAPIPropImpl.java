/*
 * Thin IDispatchImpl subclass with no Java interface of its own; it forwards its constructor
 * arguments to the base and overrides clone to return its own type.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class _MAPIPropImpl extends IDispatchImpl
{
    public _MAPIPropImpl()
    {
    }

    public _MAPIPropImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public _MAPIPropImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates the COM object named by the class id in the requested class context instead of
     * wrapping an existing one.
     */
    public _MAPIPropImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public _MAPIPropImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        return new _MAPIPropImpl(this);
    }
}
