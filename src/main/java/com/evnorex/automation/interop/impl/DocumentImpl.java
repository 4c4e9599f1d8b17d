/*
 * Gives one COM dispatch interface a typed Java wrapper that adds no methods beyond those of
 * IDispatchImpl. What it adds is the identity reported by getIID, the identifier to request when
 * querying a COM object for this interface, and a clone that builds a new wrapper from this one.
 * The constructors leave the wrapper empty, adopt an existing COM pointer, or create a new COM
 * object from a class identifier and context.
 */
package com.evnorex.automation.interop.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.DocumentApi2;
import unnamed.XorStringDecoder;

public final class DocumentImpl
extends IDispatchImpl
implements DocumentApi2
{
    /**
     * Computed once per class, so getIID returns the same IID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(XorStringDecoder.decode(""));
    public static final String PROG_ID = XorStringDecoder.decode("");

    public DocumentImpl()
    {
    }

    protected DocumentImpl(final IUnknownImpl unknown)
    throws ComException
    {
        super(unknown);
    }

    public DocumentImpl(final IUnknown iunknown)
    throws ComException
    {
        super(iunknown);
    }

    public DocumentImpl(final CLSID clsid, final ClsCtx clsctx)
    throws ComException
    {
        super(clsid, clsctx);
    }

    public DocumentImpl(final CLSID clsid, final IUnknownImpl unknown, final ClsCtx clsctx)
    throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    @Override
    public Object clone()
    {
        // Goes through the protected IUnknownImpl constructor, since this is an IUnknownImpl.
        return new DocumentImpl(this);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }
}
