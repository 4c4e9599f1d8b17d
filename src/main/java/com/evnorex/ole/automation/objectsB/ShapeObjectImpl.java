package com.evnorex.ole.automation.objectsB;

import com.evnorex.ole.automation.FrameObject;
import com.evnorex.ole.automation.ShapeObject;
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
import com.jniwrapper.win32.com.types.Date;

public class ShapeObjectImpl extends IDispatchImpl implements ShapeObject
{
    public ShapeObjectImpl()
    {
    }

    public ShapeObjectImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ShapeObjectImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ShapeObjectImpl(this);
    }

    public Int32 getLeftOffset() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
    }

    public Variant getPropertyAt(Int32 arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public FrameObject getFrame() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getType() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getZOrder() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFrames(FrameObject[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public void setLevel(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFrame(FrameObject arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getId() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setProperty(Int32 arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public BStr format(Date arg0, Int32 arg1, Variant arg2) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getDocument() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getTimestamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isLocked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool toggle(VariantBool arg0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getKeyword() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr describe() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
