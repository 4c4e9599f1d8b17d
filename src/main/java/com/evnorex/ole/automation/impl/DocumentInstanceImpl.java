/*
 * Wraps a COM object behind the DocumentInstance interface using JNIWrapper's IDispatchImpl and
 * adds no calls of its own. Each constructor passes straight to the superclass, either adopting an
 * existing interface pointer or creating a new object from a CLSID and class context, optionally
 * under an aggregating outer object.
 */
package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.DocumentInstance;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentInstanceImpl extends IDispatchImpl implements DocumentInstance
{
    public DocumentInstanceImpl()
    {
    }

    public DocumentInstanceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentInstanceImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public DocumentInstanceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public DocumentInstanceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Builds the copy from this wrapper through the IUnknownImpl constructor, not from a
        // CLSID.
        return new DocumentInstanceImpl(this);
    }
}
