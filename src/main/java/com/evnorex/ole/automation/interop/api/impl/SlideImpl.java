package com.evnorex.ole.automation.interop.api.impl;

import com.evnorex.ole.automation2.Slide;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class SlideImpl extends IDispatchImpl implements Slide
{
    public SlideImpl()
    {
    }

    public SlideImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public SlideImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new SlideImpl(this);
    }
}
