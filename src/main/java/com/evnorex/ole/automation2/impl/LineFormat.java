package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation2.Row;
import com.evnorex.ole.automation2.RowReference;
import com.evnorex.ole.automation2.SelectionDispatch4;
import com.evnorex.ole.office.api.automation2.impl.RowImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class LineFormat extends IDispatchImpl implements SelectionDispatch4
{
    public LineFormat()
    {
    }

    public LineFormat(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public LineFormat(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new LineFormat(this);
    }

    public Window2 getWindow() throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheet getSheet() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public com.evnorex.ole.automation2.Format getFormat() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public Row getRow(Variant arg0) throws ComException
    {
        RowImpl result = new RowImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRows(Row[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public void setRow(Row arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Row getRowByName(BStr arg0) throws ComException
    {
        RowImpl result = new RowImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Row getRowByReference(RowReference arg0) throws ComException
    {
        RowImpl result = new RowImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }
}
