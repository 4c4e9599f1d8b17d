package com.evnorex.office.ole.automation.dispatch.impl;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation2.ComObjectInterface;
import com.evnorex.ole.automation2.Format;
import com.evnorex.ole.automation2.VariantTypeEnum;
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

public class ComObjectInterfaceImpl extends IDispatchImpl implements ComObjectInterface
{
    public ComObjectInterfaceImpl()
    {
    }

    public ComObjectInterfaceImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ComObjectInterfaceImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ComObjectInterfaceImpl(this);
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Window2 getWindow() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantTypeEnum getVariantType() throws ComException
    {
        VariantTypeEnum result = new VariantTypeEnum();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Format getFormat() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
        return null;
    }

    public Sheet getSheet() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
