package com.evnorex.client.windows.ole.automation2.impl;

import com.evnorex.ole.automation2.ApplicationDispatch7;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ApplicationClass6Impl extends IDispatchImpl implements ApplicationDispatch7
{
    public ApplicationClass6Impl()
    {
    }

    public ApplicationClass6Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ApplicationClass6Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ApplicationClass6Impl(this);
    }
}
