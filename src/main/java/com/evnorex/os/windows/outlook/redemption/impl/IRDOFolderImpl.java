/*
 * Wraps a COM dispatch object as an IRDOFolder on top of JNIWrapper's IDispatchImpl; the
 * constructors hand their arguments to the base class, and clone is the only method of its own.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOFolder;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IRDOFolderImpl extends IDispatchImpl implements IRDOFolder
{
    public IRDOFolderImpl()
    {
    }

    public IRDOFolderImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IRDOFolderImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates a new COM object of the class id in the given class context, rather than wrapping
     * one that already exists.
     */
    public IRDOFolderImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IRDOFolderImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        return new IRDOFolderImpl(this);
    }
}
