package com.evnorex.integration.ole.automation.mail.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class NoteDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.NoteDispatch
{
    public NoteDispatch()
    {
    }

    public NoteDispatch(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public NoteDispatch(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new NoteDispatch(this);
    }
}
