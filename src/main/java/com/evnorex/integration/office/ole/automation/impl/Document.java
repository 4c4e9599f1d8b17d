package com.evnorex.integration.office.ole.automation.impl;

import com.evnorex.ole.automation.MailItem;
import com.evnorex.ole.automation.ShapeCollectionItem;
import com.evnorex.ole.automation.StateEnum2;
import com.evnorex.ole.automation.objects.SectionObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

public class Document extends SectionObject implements ShapeCollectionItem
{
    public Document()
    {
    }

    public Document(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Document(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Document(this);
    }

    public MailItem getItemByFlag(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public StateEnum2 getTableStyle() throws ComException
    {
        StateEnum2 result = new StateEnum2();
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
