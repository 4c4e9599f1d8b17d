package com.evnorex.shell.win32.ole.client.items;

import com.evnorex.ole.automation2.ReminderTime;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.Date;

public class SessionObject extends IDispatchImpl
{
    public SessionObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public SessionObject(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new SessionObject(this);
    }

    public ReminderTime getContents() throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getObjectId() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getTimestamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
