package com.evnorex.ole.automation.interop.api.impl;

import com.evnorex.ole.automation2.Application7;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ApplicationImpl7 extends IDispatchImpl implements Application7
{
    public ApplicationImpl7()
    {
    }

    public ApplicationImpl7(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ApplicationImpl7(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ApplicationImpl7(this);
    }
}
