package com.evnorex.automation.interop.impl;

import com.evnorex.automation.ole.api.Chart;
import com.evnorex.automation.ole.api.Document2;
import com.evnorex.automation.ole.api.Orientation;
import com.evnorex.automation.ole.api.Workbook;
import com.evnorex.automation.ole.api.Worksheet;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class WorkbookImpl extends IDispatchImpl implements Workbook
{
    public WorkbookImpl()
    {
    }

    public WorkbookImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public WorkbookImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new WorkbookImpl(this);
    }

    public VariantBool hasName(BStr arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Document2 getCells(Variant arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3});
        return null;
    }

    public Int indexOfName(Int arg0, BStr arg1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public Document2 getActiveRange() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int findIndex(Int arg0, BStr[] arg1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setProtected(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public void setChanged(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Orientation getWindow() throws ComException
    {
        Orientation result = new Orientation();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getPath(BStr arg0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public VariantBool removeName(BStr arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setHidden(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setMarked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int getCount() throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 getItem(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IUnknown getEnumerator() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pointer findText(BStr arg0, Int arg1, Int arg2) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }

    public Worksheet getSheet() throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int findNameIndex(Int arg0, BStr arg1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public Document2 getRange(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4});
        return null;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isChanged() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFormat(BStr arg0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Worksheet getSheetRange(Variant arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3});
        return null;
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isClosed() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Chart getCharts(Variant arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException
    {
        ChartImpl result = new ChartImpl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setWindow(Orientation arg0) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int countMatches(Int arg0, BStr[] arg1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getNameValue(BStr arg0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public VariantBool checkFile(BStr arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 getHandle() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
