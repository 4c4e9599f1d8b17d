package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ControlObject;
import com.evnorex.ole.automation.FolderItems;
import com.evnorex.ole.automation.FolderObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class FolderObjectImpl extends DocumentItemImpl implements FolderObject
{
    public FolderObjectImpl()
    {
    }

    public FolderObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public FolderObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new FolderObjectImpl(this);
    }

    public IUnknown getInnerObject() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ControlObject getControl() throws ComException
    {
        ControlObjectImpl result = new ControlObjectImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FolderItems getItems() throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setInnerObject(IUnknown arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public FolderItems getDefaultItems() throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setInnerObjects(IUnknown[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
    }
}
