/*
 * Wraps a small COM dispatch interface with two read-only members, a GUID string and an ID
 * Variant. Each member is read through its own vtable slot into a newly allocated result object.
 * As with the other wrappers, instances can be created unbound, bound to an existing interface, or
 * created from a class ID, and getIID returns the shared static interface ID.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.redemption.INamedProperty;

public class INamedPropertyImpl extends IDispatchImpl implements INamedProperty
{
    public static final String INTERFACE_IDENTIFIER = "{3E1392BB-3B66-4A39-BBD0-259FC2BDC979}";
    private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

    public INamedPropertyImpl()
    {
    }

    /**
     * Used by clone to build a second wrapper around the same interface.
     */
    protected INamedPropertyImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public INamedPropertyImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public INamedPropertyImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public INamedPropertyImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public BStr getGUID() throws ComException
    {
        BStr Value = new BStr();
        // Slots 7 and 8 follow the seven IUnknown and IDispatch slots. There are no setters, so
        // the two getters sit in consecutive slots.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public Variant getID() throws ComException
    {
        Variant Value = new Variant();
        // The ID comes back as a Variant, so the native side decides the type it holds. Check that
        // type before reading it as a number or a string.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value != null ? new Pointer(Value) : PTR_NULL});
        return Value;
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceIid;
    }

    public Object clone()
    {
        // Builds a new wrapper from this one through the protected constructor.
        return new INamedPropertyImpl(this);
    }
}
