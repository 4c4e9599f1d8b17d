package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.ExplorerViewDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ExplorerViewDispatchImpl extends IDispatchImpl implements ExplorerViewDispatch
{
    public ExplorerViewDispatchImpl()
    {
    }

    public ExplorerViewDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ExplorerViewDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ExplorerViewDispatchImpl(this);
    }
}
