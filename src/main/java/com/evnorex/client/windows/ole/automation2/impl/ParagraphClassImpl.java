package com.evnorex.client.windows.ole.automation2.impl;

import com.evnorex.ole.automation2.ElementTypeEnum;
import com.evnorex.ole.automation2.EventDispatch;
import com.evnorex.ole.automation2.IHtmlElementView;
import com.evnorex.ole.automation2.ModeEnum3;
import com.evnorex.ole.automation2.VisibilityEnum;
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

public class ParagraphClassImpl extends IDispatchImpl implements EventDispatch
{
    public ParagraphClassImpl()
    {
    }

    public ParagraphClassImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ParagraphClassImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ParagraphClassImpl(this);
    }

    public Variant invoke(BStr arg0, Int32 arg1, ElementTypeEnum arg2) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public void fireEvent(IHtmlElementView[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
    }

    public Variant invoke(BStr arg0, IDispatch arg1, Int32 arg2, ModeEnum3 arg3, VisibilityEnum arg4) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4, new Pointer(result)});
        return result;
    }

    public Variant invoke(BStr arg0, Int32 arg1) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public Variant invoke(BStr arg0, IDispatch[] arg1, Int32 arg2, ModeEnum3 arg3, VisibilityEnum arg4) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4, new Pointer(result)});
        return result;
    }

    public void fireEvent(IHtmlElementView arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
