package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.ItemEntry;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ItemEntryImpl extends IDispatchImpl implements ItemEntry
{
    public ItemEntryImpl()
    {
    }

    public ItemEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ItemEntryImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ItemEntryImpl(this);
    }
}
