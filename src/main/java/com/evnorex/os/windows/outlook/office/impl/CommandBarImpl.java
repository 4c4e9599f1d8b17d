package com.evnorex.os.windows.outlook.office.impl;

import com.evnorex.os.windows.outlook.office.CommandBar;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Implements CommandBar by extending IDispatchImpl and adds no methods, so all behaviour is
 * inherited. Its constructors either wrap an existing IUnknown or IUnknownImpl, or pass a class
 * id, a context and an optional aggregating outer unknown to IDispatchImpl, which may throw
 * ComException.
 */
public class CommandBarImpl extends IDispatchImpl implements CommandBar
{
    public CommandBarImpl()
    {
    }

    public CommandBarImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public CommandBarImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public CommandBarImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public CommandBarImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Resolves to the IUnknownImpl constructor, which declares no ComException.
        return new CommandBarImpl(this);
    }
}
