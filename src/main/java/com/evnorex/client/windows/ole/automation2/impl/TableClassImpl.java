package com.evnorex.client.windows.ole.automation2.impl;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation2.Account;
import com.evnorex.ole.automation2.DocumentDispatch4;
import com.evnorex.ole.automation2.Format;
import com.evnorex.ole.automation2.FrameDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TableClassImpl extends IDispatchImpl implements DocumentDispatch4
{
    public TableClassImpl()
    {
    }

    public TableClassImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TableClassImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TableClassImpl(this);
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Account getAccount() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
        return null;
    }

    public Format getFormat() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public Sheet getSheet() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public FrameDispatch getFrame() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Window2 getWindow() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setAccount(Account arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAccounts(Account[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {});
    }
}
