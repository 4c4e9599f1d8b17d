package com.evnorex.automation.interop.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class WindowImpl extends IDispatchImpl
{
    public WindowImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WindowImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new WindowImpl(this);
    }

    public BStr getObjectId() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
