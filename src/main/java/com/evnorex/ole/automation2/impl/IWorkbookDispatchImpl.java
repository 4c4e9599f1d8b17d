package com.evnorex.ole.automation2.impl;

import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;
import com.evnorex.ole.automation2.Default;
import com.evnorex.ole.automation2.IWorkbookDispatch;
import com.evnorex.ole.automation2.OutlineFormat;
import com.evnorex.ole.automation2.PatternApi;
import com.evnorex.ole.automation2.SaveOption;
import com.evnorex.ole.wrappers.impl.DispatchImpl;
import com.evnorex.ole.wrappers.impl.DispatchImplBase;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class IWorkbookDispatchImpl extends IDispatchImpl implements IWorkbookDispatch
{
    public IWorkbookDispatchImpl()
    {
    }

    public IWorkbookDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public IWorkbookDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new IWorkbookDispatchImpl(this);
    }

    public Date getDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPattern(PatternApi arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFormatCode(UInt32Param arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PatternApi getPattern() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setConstant(DispatchConstants arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getValue() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DispatchConstantsAlt getOption() throws ComException
    {
        DispatchImpl result = new DispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setOutline(OutlineFormat arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public UInt32Param getMode() throws ComException
    {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SaveOption getSaveOption() throws ComException
    {
        SaveOption result = new SaveOption();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAutoUpdate(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setConstants(DispatchConstants[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {});
    }

    public DispatchConstants getConstant() throws ComException
    {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaveOption(SaveOption arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDefault(Default arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Default getDefault() throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHidden(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OutlineFormat getOutline() throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {});
        return null;
    }

    public UInt32Param getFormatCode() throws ComException
    {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setMode(UInt32Param arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
