/*
 * Wraps a COM dispatch interface with no methods of its own; because the class shares its simple
 * name with the interface it implements, that interface is written with its full package name.
 */
package com.evnorex.integration.ole.automation.mail.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class NoteDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.NoteDispatch
{
    /**
     * Creates an empty wrapper for a native call to fill through a Pointer.
     */
    public NoteDispatch()
    {
    }

    public NoteDispatch(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public NoteDispatch(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public NoteDispatch(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public NoteDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Copies by passing this wrapper to the IUnknownImpl constructor.
        return new NoteDispatch(this);
    }
}
