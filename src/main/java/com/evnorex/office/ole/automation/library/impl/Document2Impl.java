package com.evnorex.office.ole.automation.library.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.interop.impl.IDateDispatchImpl;
import com.evnorex.automation.ole.api.Category;
import com.evnorex.client.windows.ole.automation2.impl.TemplateClassImpl;
import com.evnorex.ole.automation.TaskDetails;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.Document2;
import com.evnorex.ole.automation2.DocumentDispatch7;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.Headers;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.IDocumentDispatch;
import com.evnorex.ole.automation2.ItemFlags;
import com.evnorex.ole.automation2.ItemList;
import com.evnorex.ole.automation2.Pages;
import com.evnorex.ole.automation2.PrintModeEnum;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Rows;
import com.evnorex.ole.automation2.Rules;
import com.evnorex.ole.automation2.Sheets;
import com.evnorex.ole.automation2.ZoomModeEnum;
import com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl;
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

public class Document2Impl extends IDispatchImpl implements Document2
{
    public Document2Impl()
    {
    }

    public Document2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public Document2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new Document2Impl(this);
    }

    public void setLocked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDescription(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void insertText(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void setWindow(ZoomModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getContainerObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Category getFont() throws ComException
    {
        Category result = new Category();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCreated(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCount(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {});
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTrackChanges(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setProtected(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getPageCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemList getSections() throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isTemplate() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVariable(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getAccessed() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Rules getBookmarks() throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isCompatible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPassword(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Rows getStyles() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getTables() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Headers getHeaders() throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setSelection(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TaskDetails getFields() throws ComException
    {
        TaskDetails result = new TaskDetails();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch7 getRanges() throws ComException
    {
        DocumentDispatch7Impl result = new DocumentDispatch7Impl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAutoSave(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getLanguage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTemplate() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFont(Category arg0) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ZoomModeEnum getWindow() throws ComException
    {
        ZoomModeEnum result = new ZoomModeEnum();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTemplate(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {});
    }

    public void setManager(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCompany(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IApplicationDispatch getParagraphs() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getItem(IDocumentDispatch arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Folder getLists() throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getSubtitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKind() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setView(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentDispatch7 getRangesAll() throws ComException
    {
        DocumentDispatch7Impl result = new DocumentDispatch7Impl();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getItemsByIndex(IDocumentDispatch[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {});
    }

    public ApplicationDispatch5 getFilter() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PrintModeEnum getSelectionRange() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAccessed(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {});
    }

    public Date getCreatedTime() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getRevision() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isPrinted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isMarked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pages getShapes() throws ComException
    {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {});
        return null;
    }

    public Folder2 getInlineShapes() throws ComException
    {
        TemplateClassImpl result = new TemplateClassImpl();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setKeywords(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setComments(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void unprotect() throws ComException
    {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {});
    }

    public void setHidden(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Sheets getSheets() throws ComException
    {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {});
        return null;
    }

    public ReminderTime getFootnotes() throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {});
        return null;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCategory(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentDispatch7 getCharacters() throws ComException
    {
        DocumentDispatch7Impl result = new DocumentDispatch7Impl();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSubtitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDateDispatch getEndnotes() throws ComException
    {
        IDateDispatchImpl result = new IDateDispatchImpl();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getWordCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
