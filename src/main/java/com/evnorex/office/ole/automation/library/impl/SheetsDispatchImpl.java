package com.evnorex.office.ole.automation.library.impl;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation2.ApplicationDispatch4;
import com.evnorex.ole.automation2.Format;
import com.evnorex.ole.automation2.SheetsDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class SheetsDispatchImpl extends IDispatchImpl implements SheetsDispatch
{
    public SheetsDispatchImpl()
    {
    }

    public SheetsDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public SheetsDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new SheetsDispatchImpl(this);
    }

    public Int32 getSheetCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Window2 getSheetItems() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
        return null;
    }

    public Sheet getSheetParent() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public ApplicationDispatch4 getSheetByIndex(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public Format getSheetSelection() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public IDispatch getSheetApp() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
