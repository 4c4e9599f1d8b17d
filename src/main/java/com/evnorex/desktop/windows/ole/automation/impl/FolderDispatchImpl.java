package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation.FolderDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class FolderDispatchImpl extends IDispatchImpl implements FolderDispatch
{
    public FolderDispatchImpl()
    {
    }

    public FolderDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public FolderDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new FolderDispatchImpl(this);
    }
}
