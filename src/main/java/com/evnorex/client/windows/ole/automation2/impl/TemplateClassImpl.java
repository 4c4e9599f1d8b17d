package com.evnorex.client.windows.ole.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.interop.impl.WorkbookImpl;
import com.evnorex.automation.ole.api.Workbook;
import com.evnorex.ole.automation2.AlignEnum;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.ExportFormatEnum;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.ItemFlags;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class TemplateClassImpl extends IDispatchImpl implements Folder2
{
    public TemplateClassImpl()
    {
    }

    public TemplateClassImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public TemplateClassImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new TemplateClassImpl(this);
    }

    public VariantBool isShared() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getDefaultItemType() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
    }

    public Int32 getFolderType() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFolderType(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getItems() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ExportFormatEnum getExportFormat() throws ComException
    {
        ExportFormatEnum result = new ExportFormatEnum();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getStore() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setItemFlags(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getFolder(BStr arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setDefaultView(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getFolders() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDescription(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getUnreadCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getWindow() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AlignEnum getAlignment() throws ComException
    {
        AlignEnum result = new AlignEnum();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getApplicationObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSelectionObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addItems(IDispatch[] arg0, BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void addItem(IDispatch arg0, BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public IDispatch getDefaultItem() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void moveItems(IDispatch[] arg0, BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void setDisplayName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IApplicationDispatch getApplication() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAlignment(AlignEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getFolderPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Workbook getWorkbook() throws ComException
    {
        WorkbookImpl result = new WorkbookImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void moveItem(IDispatch arg0, BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setViewType(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFolderFlags(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getItem(Variant arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }
}
