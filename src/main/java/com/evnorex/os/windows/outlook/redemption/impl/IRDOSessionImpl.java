/*
 * Gives JNIWrapper's IDispatchImpl the IRDOSession type: the constructors either wrap an existing
 * interface pointer or create a COM object, passing their arguments straight to the base class.
 */
package com.evnorex.os.windows.outlook.redemption.impl;

import com.evnorex.os.windows.outlook.redemption.IRDOSession;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class IRDOSessionImpl extends IDispatchImpl implements IRDOSession
{
    public IRDOSessionImpl()
    {
    }

    public IRDOSessionImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IRDOSessionImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public IRDOSessionImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public IRDOSessionImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        // Builds a fresh IRDOSessionImpl from this instance, so clone keeps the subclass type
        // instead of returning the base wrapper.
        return new IRDOSessionImpl(this);
    }
}
