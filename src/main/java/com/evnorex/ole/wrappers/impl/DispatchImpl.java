package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.office.types.DispatchConstantsAlt;
import unnamed.XorStringDecoder;

public final class DispatchImpl extends IDispatchImpl implements DispatchConstantsAlt
{
    public static final String typeLibraryName = XorStringDecoder.decode("");

    private static final IID iid =  IID.create(XorStringDecoder.decode(""));

    public DispatchImpl(CLSID clsid, ClsCtx clsctx)
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, clsctx);
    }

    protected DispatchImpl(IUnknownImpl iunknownimpl)
        throws com.jniwrapper.win32.com.ComException
    {
        super(iunknownimpl);
    }

    public DispatchImpl()
    {
    }

    @Override
    public Object clone()
    {
        return new DispatchImpl(this);
    }

    public DispatchImpl(IUnknown iunknown)
        throws com.jniwrapper.win32.com.ComException
    {
        super(iunknown);
    }

    public DispatchImpl(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    public IID getIID()
    {
        return iid;
    }
}
