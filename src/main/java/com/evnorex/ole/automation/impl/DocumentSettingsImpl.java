package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.DocumentSettings;
import com.evnorex.ole.automation.EnumFlagsD;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class DocumentSettingsImpl extends ContainerViewImpl implements DocumentSettings
{
    public DocumentSettingsImpl()
    {
    }

    public DocumentSettingsImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentSettingsImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentSettingsImpl(this);
    }

    public Variant getTitle() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setOwner(EnumFlagsD arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public EnumFlagsD getOwner() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTitle(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getFlags() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFlags(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
