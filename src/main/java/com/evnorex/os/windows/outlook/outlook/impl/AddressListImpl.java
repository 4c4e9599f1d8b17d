/*
 * A plain dispatch wrapper that inherits all behaviour from IDispatchImpl. Its constructors pass
 * either an existing interface, or a class id and context with an optional aggregating outer, to
 * the superclass.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class AddressListImpl extends IDispatchImpl
{
    public AddressListImpl()
    {
    }

    public AddressListImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public AddressListImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public AddressListImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public AddressListImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Binds to the IUnknownImpl overload, which declares no ComException.
        return new AddressListImpl(this);
    }
}
