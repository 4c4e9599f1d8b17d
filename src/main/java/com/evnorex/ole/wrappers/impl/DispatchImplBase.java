package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.office.types.DispatchConstants;
import unnamed.XorStringDecoder;

public class DispatchImplBase extends IDispatchImpl implements DispatchConstants
{
    public static final String typeLibraryName = XorStringDecoder.decode("");

    private static final IID iid = IID.create(XorStringDecoder.decode(""));

    public DispatchImplBase(IUnknown iunknown)
        throws com.jniwrapper.win32.com.ComException
    {
        super(iunknown);
    }

    public DispatchImplBase(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx) throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    protected DispatchImplBase(IUnknownImpl iunknownimpl) throws com.jniwrapper.win32.com.ComException
    {
        super(iunknownimpl);
    }

    public DispatchImplBase(CLSID clsid, ClsCtx clsctx) throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, clsctx);
    }

    public DispatchImplBase()
    {
    }

    @Override
    public Object clone()
    {
        return new DispatchImplBase(this);
    }

    public IID getIID()
    {
        return iid;
    }
}
