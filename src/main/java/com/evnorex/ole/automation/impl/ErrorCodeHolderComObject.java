package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ErrorCodeEnum;
import com.evnorex.ole.automation.ErrorCodeHolder;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class ErrorCodeHolderComObject extends IDispatchImpl implements ErrorCodeHolder
{
    public ErrorCodeHolderComObject()
    {
    }

    public ErrorCodeHolderComObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ErrorCodeHolderComObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ErrorCodeHolderComObject(this);
    }

    public ErrorCodeEnum getCode() throws ComException
    {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFailed(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isFailed() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
