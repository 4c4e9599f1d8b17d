package com.evnorex.ole.automation.typelib.interfaces.impl;

import com.evnorex.ole.automation2.IEditorApplication;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class EditorApplicationImpl extends IDispatchImpl implements IEditorApplication
{
    public EditorApplicationImpl()
    {
    }

    public EditorApplicationImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public EditorApplicationImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new EditorApplicationImpl(this);
    }
}
