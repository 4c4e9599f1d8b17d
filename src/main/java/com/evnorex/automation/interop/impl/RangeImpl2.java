/*
 * Typed wrapper for a COM dispatch interface with no methods of its own beyond IDispatchImpl. Its
 * role is to carry an interface identifier through getIID and to produce copies through clone. An
 * empty wrapper made by the default constructor holds no COM pointer. The other constructors
 * either wrap an existing object or create one from a class identifier and an execution context.
 */
package com.evnorex.automation.interop.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.RangeApi2;
import unnamed.XorStringDecoder;

public final class RangeImpl2
extends IDispatchImpl
implements RangeApi2
{
    /**
     * Built when the class loads; every instance returns this value from getIID.
     */
    private static final IID INTERFACE_ID = IID.create(XorStringDecoder.decode(""));
    public static final String PROG_ID = XorStringDecoder.decode("");

    public RangeImpl2()
    {
    }

    protected RangeImpl2(final IUnknownImpl unknown)
    throws ComException
    {
        super(unknown);
    }

    public RangeImpl2(final IUnknown iunknown)
    throws ComException
    {
        super(iunknown);
    }

    public RangeImpl2(final CLSID clsid, final ClsCtx clsctx)
    throws ComException
    {
        super(clsid, clsctx);
    }

    public RangeImpl2(final CLSID clsid, final IUnknownImpl unknown, final ClsCtx clsctx)
    throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    @Override
    public Object clone()
    {
        // Passing this selects the protected constructor that takes an IUnknownImpl.
        return new RangeImpl2(this);
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }
}
