/*
 * Wraps a COM object through IDispatchImpl as the Java side of the Store interface. The
 * constructors forward their arguments unchanged to the base class, and nothing else is defined
 * beyond clone.
 */
package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation2.Store;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class StoreImpl extends IDispatchImpl implements Store
{
    public StoreImpl()
    {
    }

    public StoreImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public StoreImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public StoreImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public StoreImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * `this` matches the IUnknownImpl constructor, which declares no ComException, so the copy can
     * be made without a throws clause on clone.
     */
    @Override
    public Object clone()
    {
        return new StoreImpl(this);
    }
}
