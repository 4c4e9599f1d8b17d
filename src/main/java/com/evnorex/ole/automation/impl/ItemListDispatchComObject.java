/*
 * Typed wrapper over a COM dispatch interface. It implements ItemListDispatch but declares no
 * native slot calls, leaving all behaviour to the inherited IDispatch support.
 */
package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ItemListDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ItemListDispatchComObject extends IDispatchImpl implements ItemListDispatch
{
    public ItemListDispatchComObject()
    {
    }

    public ItemListDispatchComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    /**
     * Accepting a plain IUnknown lets an interface obtained elsewhere be wrapped; unlike the
     * IUnknownImpl form, this one can raise ComException.
     */
    public ItemListDispatchComObject(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ItemListDispatchComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ItemListDispatchComObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // The copy passes this object to the IUnknownImpl constructor, so both wrappers refer to
        // the same native interface.
        return new ItemListDispatchComObject(this);
    }
}
