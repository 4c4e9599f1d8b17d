/*
 * Presents a COM object as a ViewObject by extending the library's IDispatch wrapper; it declares
 * no calls of its own, so all interaction goes through the inherited IDispatch and IUnknown
 * methods.
 */
package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ViewObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ViewObjectImpl extends IDispatchImpl implements ViewObject
{
    public ViewObjectImpl()
    {
    }

    public ViewObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ViewObjectImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ViewObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ViewObjectImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    /**
     * Builds a fresh ViewObjectImpl around this instance through the IUnknownImpl constructor, so
     * the clone keeps the ViewObject type instead of being a plain dispatch wrapper.
     */
    @Override
    public Object clone()
    {
        return new ViewObjectImpl(this);
    }
}
