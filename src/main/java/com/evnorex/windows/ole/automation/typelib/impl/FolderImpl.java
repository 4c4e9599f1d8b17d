package com.evnorex.windows.ole.automation.typelib.impl;

import com.evnorex.ole.automation.DocumentDispatch;
import com.evnorex.ole.automation.ExtendedBase;
import com.evnorex.ole.automation.Folder;
import com.evnorex.ole.automation.ShapeItem;
import com.evnorex.ole.automation.TextBody;
import com.evnorex.ole.automation.impl.TextBodyImpl;
import com.evnorex.ole.automation.objects.ExtendedBaseObject;
import com.evnorex.ole.automation.objects.ItemCollectionObject;
import com.evnorex.ole.automation2.ItemCollection;
import com.evnorex.ole.automation2.Recipient;
import com.evnorex.ole.wrappers.office.automation.impl.DocumentDispatchImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class FolderImpl extends IDispatchImpl implements Folder
{
    public FolderImpl()
    {
    }

    public FolderImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public FolderImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new FolderImpl(this);
    }

    public ExtendedBase getExtendedBase(BStr arg0) throws ComException
    {
        ExtendedBaseObject result = new ExtendedBaseObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public TextBody getBodies(IUnknown[] arg0, Int32 arg1) throws ComException
    {
        TextBodyImpl result = new TextBodyImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public Date getDate(Date arg0) throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 insert(IUnknown arg0, Int32 arg1, Variant arg2, VariantBool arg3) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
    }

    public Int32 insertNamed(IUnknown arg0, BStr arg1, Variant arg2, VariantBool arg3) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date convertDate(Date arg0) throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Int32 insertAll(IUnknown[] arg0, Int32 arg1, Variant arg2, VariantBool arg3) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public Recipient findRecipient(BStr arg0, VariantBool arg1, Int32 arg2) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }

    public ShapeItem addShape(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, arg4 == null ? PTR_NULL : (Parameter) (Object) arg4, arg5 == null ? PTR_NULL : (Parameter) (Object) arg5, arg6 == null ? PTR_NULL : (Parameter) (Object) arg6, arg7 == null ? PTR_NULL : (Parameter) (Object) arg7, arg8 == null ? PTR_NULL : (Parameter) (Object) arg8});
        return null;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isMatch(BStr arg0, BStr arg1) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public void removeAll(IUnknown[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
    }

    public IUnknown getOwner() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getProperty(BStr arg0) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0, Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public DocumentDispatch openDocument(BStr arg0, VariantBool arg1) throws ComException
    {
        DocumentDispatchImpl result = new DocumentDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getValueAt(IUnknown[] arg0, Int32 arg1) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public DocumentDispatch findDocument(BStr arg0, Variant arg1) throws ComException
    {
        DocumentDispatchImpl result = new DocumentDispatchImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public Variant getValue(IUnknown arg0, Int32 arg1) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLabel(BStr arg0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public TextBody getBody(IUnknown arg0, Int32 arg1) throws ComException
    {
        TextBodyImpl result = new TextBodyImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public BStr resolve(Variant arg0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void attach(IUnknown arg0) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setNote(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 insertAllNamed(IUnknown[] arg0, BStr arg1, Variant arg2, VariantBool arg3) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, arg3 == null ? PTR_NULL : (Parameter) (Object) arg3, new Pointer(result)});
        return result;
    }

    public ItemCollection openItems(IUnknown arg0, VariantBool arg1) throws ComException
    {
        ItemCollectionObject result = new ItemCollectionObject();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public DocumentDispatch openDocuments(BStr arg0, Variant arg1, Variant arg2) throws ComException
    {
        DocumentDispatchImpl result = new DocumentDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public ItemCollection openItemsAll(IUnknown[] arg0, VariantBool arg1) throws ComException
    {
        ItemCollectionObject result = new ItemCollectionObject();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, new Pointer(result)});
        return result;
    }

    public void select(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
