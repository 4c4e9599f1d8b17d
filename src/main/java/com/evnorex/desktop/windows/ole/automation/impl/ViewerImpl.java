package com.evnorex.desktop.windows.ole.automation.impl;

import com.evnorex.ole.automation2.Viewer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ViewerImpl extends IDispatchImpl implements Viewer
{
    public ViewerImpl()
    {
    }

    public ViewerImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ViewerImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ViewerImpl(this);
    }
}
