package com.evnorex.platform.win32.ole.automation.impl;

import com.evnorex.ole.automation.Alignment;
import com.evnorex.ole.automation.Appointment;
import com.evnorex.ole.automation.DateTimeApi;
import com.evnorex.ole.automation.EnumFlagsA;
import com.evnorex.ole.automation.ModeEnum;
import com.evnorex.ole.automation.ModeEnumC;
import com.evnorex.ole.automation.ObjectC;
import com.evnorex.ole.automation.WorksheetProperties;
import com.evnorex.ole.automation.WorksheetRange;
import com.evnorex.ole.automation.objects.SectionObject;
import com.evnorex.ole.automation2.FlagsEnum;
import com.evnorex.windows.ole.automation.typelib.impl.DateTimeApiImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class NoteObject extends SectionObject implements WorksheetProperties
{
    public NoteObject()
    {
    }

    public NoteObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public NoteObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new NoteObject(this);
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHidden(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getStartDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ObjectC findRange(FlagsEnum arg0, Variant arg1, Variant arg2) throws ComException
    {
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(176, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSubject(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(177, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Alignment getCategories() throws ComException
    {
        invokeStandardVirtualMethod(178, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(179, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStartDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(180, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DateTimeApi getHeaderFooter() throws ComException
    {
        DateTimeApiImpl result = new DateTimeApiImpl();
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLocation() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStyles(ModeEnumC arg0) throws ComException
    {
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getFileName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Appointment getTemplate() throws ComException
    {
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setFont(EnumFlagsA arg0) throws ComException
    {
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocation(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(190, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ModeEnumC getStyles() throws ComException
    {
        ModeEnumC result = new ModeEnumC();
        invokeStandardVirtualMethod(191, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(192, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(193, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFileName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(194, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(195, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getIndex() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(196, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(197, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(198, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(199, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(200, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCount(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(201, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(202, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isLocked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(203, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public EnumFlagsA getFont() throws ComException
    {
        invokeStandardVirtualMethod(204, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(205, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setPageSetups(DateTimeApi[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(206, (byte) 2, new Parameter[] {});
    }

    public void setCreated(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(207, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public WorksheetRange getRange() throws ComException
    {
        invokeStandardVirtualMethod(208, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPageSetup(DateTimeApi arg0) throws ComException
    {
        invokeStandardVirtualMethod(209, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setLastPrinted(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(210, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAuthor(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(211, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setBorders(ModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(212, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(213, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(214, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setModified(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(215, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setComments(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(216, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setKeywords(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(217, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getDueDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(218, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setShared(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(219, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDueDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(220, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setExpiry(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(221, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setRemarks(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(222, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isShared() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(223, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getExpiry() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(224, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ModeEnum getBorders() throws ComException
    {
        ModeEnum result = new ModeEnum();
        invokeStandardVirtualMethod(225, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(226, (byte) 2, new Parameter[] {});
    }

    public void setHeaderFooters(DateTimeApi[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(227, (byte) 2, new Parameter[] {});
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(228, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isPrintable() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(229, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAccessed(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(230, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DateTimeApi getPageSetup() throws ComException
    {
        DateTimeApiImpl result = new DateTimeApiImpl();
        invokeStandardVirtualMethod(231, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHyperlink() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(232, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(233, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getAccessed() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(234, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCategory(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(235, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHyperlink(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(236, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSummary(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(237, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSummary() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(238, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(239, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHeaderFooter(DateTimeApi arg0) throws ComException
    {
        invokeStandardVirtualMethod(240, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSubtitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(241, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setProtected(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(242, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getRemarks() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(243, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
