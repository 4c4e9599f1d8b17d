/*
 * An IDispatchImpl subclass with no methods or interfaces of its own. Its constructors wrap an
 * existing interface, or ask the superclass to create one from a class id and context, optionally
 * under an outer unknown.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class AddressEntryImpl extends IDispatchImpl
{
    public AddressEntryImpl()
    {
    }

    public AddressEntryImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public AddressEntryImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public AddressEntryImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public AddressEntryImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Resolves to the IUnknownImpl constructor, so no ComException needs declaring.
        return new AddressEntryImpl(this);
    }
}
