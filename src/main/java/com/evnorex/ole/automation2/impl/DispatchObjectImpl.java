/*
 * Binds the DispatchObject interface to a COM object without adding methods of its own: the class
 * holds only constructors and clone, and every other call goes through what IDispatchImpl
 * provides.
 */
package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.DispatchObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DispatchObjectImpl extends IDispatchImpl implements DispatchObject
{
    public DispatchObjectImpl()
    {
    }

    public DispatchObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DispatchObjectImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public DispatchObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public DispatchObjectImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Uses the IUnknownImpl overload, which throws no checked exception, so clone compiles
        // without a throws clause.
        return new DispatchObjectImpl(this);
    }
}
