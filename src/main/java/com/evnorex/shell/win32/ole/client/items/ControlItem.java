/*
 * Wraps a COM dispatch object and reads two string properties: an object id from vtable slot 7 and
 * a title from slot 8. Each is read through a pointer to a fresh BStr that the callee fills. Slot
 * 7 is the first slot after the seven that IUnknown and IDispatch occupy. The constructors pass
 * straight to IDispatchImpl, and clone builds a new wrapper through the IUnknownImpl constructor.
 */
package com.evnorex.shell.win32.ole.client.items;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ControlItem extends IDispatchImpl
{
    public ControlItem()
    {
    }

    public ControlItem(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ControlItem(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ControlItem(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ControlItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException
    {
        super(clsid, outer, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ControlItem(this);
    }

    public BStr getObjectId() throws ComException
    {
        BStr result = new BStr();
        // Changing a slot number would call a different COM method.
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
