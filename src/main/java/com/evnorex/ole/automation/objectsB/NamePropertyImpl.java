/*
 * Wraps a COM object as NameProperty on IDispatchImpl. It declares no methods beyond constructors
 * and clone, so any use goes through members inherited from IDispatchImpl.
 */
package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.NameProperty;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class NamePropertyImpl extends IDispatchImpl implements NameProperty
{
    public NamePropertyImpl()
    {
    }

    public NamePropertyImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public NamePropertyImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates the underlying object from its CLSID, with clsctx choosing the server context. The
     * declared ComException reports failure.
     */
    public NamePropertyImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public NamePropertyImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        return new NamePropertyImpl(this);
    }
}
