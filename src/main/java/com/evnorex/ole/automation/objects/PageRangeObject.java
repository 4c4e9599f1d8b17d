package com.evnorex.ole.automation.objects;

import com.evnorex.ole.automation.PageRange;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class PageRangeObject extends IDispatchImpl implements PageRange
{
    public PageRangeObject()
    {
    }

    public PageRangeObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public PageRangeObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new PageRangeObject(this);
    }
}
