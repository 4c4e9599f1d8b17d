/*
 * A dispatch wrapper that adds no methods to IDispatchImpl. Its constructors forward either an
 * existing interface, or a class id, a context and an optional outer unknown, to the superclass.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ConflictImpl extends IDispatchImpl
{
    public ConflictImpl()
    {
    }

    public ConflictImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ConflictImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ConflictImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ConflictImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Resolves to the IUnknownImpl constructor, which throws no ComException.
        return new ConflictImpl(this);
    }
}
