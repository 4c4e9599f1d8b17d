package com.evnorex.ole.win32.typelib.automation2.impl;

import com.evnorex.desktop.windows.ole.automation.impl.FolderDispatchImpl;
import com.evnorex.ole.automation.FolderDispatch;
import com.evnorex.ole.automation.Pane;
import com.evnorex.ole.automation.objects.CaptionAccessorObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class Result extends CaptionAccessorObject implements Pane
{
    public Result()
    {
    }

    public Result(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Result(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Result(this);
    }

    public void setOpen(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool getOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FolderDispatch getFolder() throws ComException
    {
        FolderDispatchImpl result = new FolderDispatchImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
