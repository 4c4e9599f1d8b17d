package com.evnorex.ole.office.api.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.ole.api.Category;
import com.evnorex.client.windows.ole.automation2.impl.TemplateClassImpl;
import com.evnorex.ole.automation.TaskDetails;
import com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.DocumentDispatch;
import com.evnorex.ole.automation2.DocumentDispatch6;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.ItemFlags;
import com.evnorex.ole.automation2.ItemList;
import com.evnorex.ole.automation2.Page;
import com.evnorex.ole.automation2.PageSetupDispatch;
import com.evnorex.ole.automation2.Pages;
import com.evnorex.ole.automation2.PrintModeEnum;
import com.evnorex.ole.automation2.RecipientEntry;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Rows;
import com.evnorex.ole.automation2.Rules;
import com.evnorex.ole.automation2.ZoomModeEnum;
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
import com.jniwrapper.win32.com.types.Date;

public class DocumentDispatch6Impl extends IDispatchImpl implements DocumentDispatch6
{
    public DocumentDispatch6Impl()
    {
    }

    public DocumentDispatch6Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentDispatch6Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentDispatch6Impl(this);
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreatedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ReminderTime getSections() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
        return null;
    }

    public Rows getFonts() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Category getStyles() throws ComException
    {
        Category result = new Category();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void reflow() throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public Int32 getVersion() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isTrackRevisions() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setKeywords(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ApplicationDispatch5 getWindow() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setComments(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getLanguage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch printPages(RecipientEntry[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDateDispatch getSelection() throws ComException
    {
        com.evnorex.automation.interop.impl.IDateDispatchImpl result = new com.evnorex.automation.interop.impl.IDateDispatchImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setProtection(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public PageSetupDispatch getPageSetup() throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setLayout(ZoomModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Page getHyperlinks() throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setCategory(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Rules getTables() throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {});
        return null;
    }

    public PrintModeEnum getBookmarks() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pages getContent() throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {});
        return null;
    }

    public ItemList getInlineShapes() throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setView(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch printRange(RecipientEntry arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getManager() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSubjectLine(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isPrinted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTemplateName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IApplicationDispatch getRevisions() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getRange() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ZoomModeEnum getParagraphs() throws ComException
    {
        ZoomModeEnum result = new ZoomModeEnum();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {});
    }

    public TaskDetails getCustomProperties() throws ComException
    {
        TaskDetails result = new TaskDetails();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubtitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStyles(Category arg0) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getFootnotes() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getModifiedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch getBookmarkRange(VariantBool arg0) throws ComException
    {
        DocumentDispatchImpl result = new DocumentDispatchImpl();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setWindowState(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Folder2 getFormFields() throws ComException
    {
        TemplateClassImpl result = new TemplateClassImpl();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {});
    }

    public void saveAs(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {});
    }
}
