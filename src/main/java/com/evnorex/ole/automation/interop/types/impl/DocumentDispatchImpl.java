package com.evnorex.ole.automation.interop.types.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.interop.impl.IDateDispatchImpl;
import com.evnorex.automation.ole.api.Category;
import com.evnorex.client.windows.ole.automation2.impl.TemplateClassImpl;
import com.evnorex.ole.automation.TaskDetails;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.AlignmentEnum2;
import com.evnorex.ole.automation2.Annotation;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.ArrangeEnum;
import com.evnorex.ole.automation2.AxisGroupEnum;
import com.evnorex.ole.automation2.BorderEnum2;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.DocumentDispatch;
import com.evnorex.ole.automation2.DocumentDispatch7;
import com.evnorex.ole.automation2.DocumentEnumeration;
import com.evnorex.ole.automation2.DocumentObject;
import com.evnorex.ole.automation2.DocumentPart;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.Frame;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.IDocumentDispatch;
import com.evnorex.ole.automation2.ItemFlags;
import com.evnorex.ole.automation2.ItemList;
import com.evnorex.ole.automation2.ItemObject;
import com.evnorex.ole.automation2.ItemType;
import com.evnorex.ole.automation2.OrientationEnum;
import com.evnorex.ole.automation2.Pages;
import com.evnorex.ole.automation2.PrintModeEnum;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Rows;
import com.evnorex.ole.automation2.Rules;
import com.evnorex.ole.automation2.SaveState;
import com.evnorex.ole.automation2.Shading;
import com.evnorex.ole.automation2.ShapeTypeEnum;
import com.evnorex.ole.automation2.Sheets;
import com.evnorex.ole.automation2.SizeOption;
import com.evnorex.ole.automation2.Tab;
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

public class DocumentDispatchImpl extends IDispatchImpl implements DocumentDispatch
{
    public DocumentDispatchImpl()
    {
    }

    public DocumentDispatchImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentDispatchImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentDispatchImpl(this);
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch getParentDocument() throws ComException
    {
        com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl result = new com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Frame getFrame() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public ItemObject getItemInterface() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getItem(IDocumentDispatch arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void setItems(ItemObject[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPathName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAuthor(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IApplicationDispatch getApplication() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreatedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {});
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getItems(IDocumentDispatch[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getModifiedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AxisGroupEnum getAxisGroup() throws ComException
    {
        AxisGroupEnum result = new AxisGroupEnum();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFlags(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCreatedDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getRevisionCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getPageCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pages getPages() throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {});
        return null;
    }

    public IDispatch getBuiltInProperties() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isBookmarked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastSavedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isTemplate() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubtitleText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLastSavedDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Tab getTab() throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Rules getRules() throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPrintedDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTrackingEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Folder2 getCollection() throws ComException
    {
        TemplateClassImpl result = new TemplateClassImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Rows getRows() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BorderStyle getBorderStyle() throws ComException
    {
        BorderStyle result = new BorderStyle();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch getRange(AxisGroupEnum arg0, Variant arg1, Variant arg2) throws ComException
    {
        com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl result = new com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2, new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {});
    }

    public void setZoom(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isPrinted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setWindowState(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {});
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLanguage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getUpdatedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDueDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDueDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public TaskDetails getTaskDetails() throws ComException
    {
        TaskDetails result = new TaskDetails();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentPart getDocumentPart() throws ComException
    {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setNotes(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getDisplayName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getWordCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getStartDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void undo() throws ComException
    {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {});
    }

    public ApplicationDispatch5 getApplicationObject() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setItem(ItemObject arg0) throws ComException
    {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isCompleted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSelectionObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void unprotect() throws ComException
    {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {});
    }

    public void setAutoSave(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void show() throws ComException
    {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {});
    }

    public void setCategory(Category arg0) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setLabel(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ZoomModeEnum getLayout() throws ComException
    {
        ZoomModeEnum result = new ZoomModeEnum();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCopies(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getPosition() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ReminderTime getReminderTime() throws ComException
    {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getFormattedName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Category getCategoryObject() throws ComException
    {
        Category result = new Category();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRole(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDescription(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Shading getShading() throws ComException
    {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isAvailable() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSource(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setIndent(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHeader(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getDocumentWindow() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFooter() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getNote() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void saveAs(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public IDateDispatch getRecurrence() throws ComException
    {
        IDateDispatchImpl result = new IDateDispatchImpl();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getUrl() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCount(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDisplayName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isChecked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheets getSheets() throws ComException
    {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setLayout(ZoomModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getIndex() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHidden(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setShading(Shading arg0) throws ComException
    {
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public PrintModeEnum getPrintMode() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPattern(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setProtected(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isLocked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSuffix() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void update() throws ComException
    {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {});
    }

    public void setSuffix(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setOrientation(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isEmpty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemList getItemList() throws ComException
    {
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setSection(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSectionName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Folder getFolder() throws ComException
    {
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isPaused() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getStartTime() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getElementType() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTextValue() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDocumentName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setLocation(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getStatus() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch7 getDocument() throws ComException
    {
        DocumentDispatch7Impl result = new DocumentDispatch7Impl();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getApplicationDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setComments(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getLastPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getRevision() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OrientationEnum getOrientation() throws ComException
    {
        OrientationEnum result = new OrientationEnum();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRevision(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public SizeOption getSize() throws ComException
    {
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] {});
        return null;
    }

    public ColorEnum getColor() throws ComException
    {
        ColorEnum result = new ColorEnum();
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isShared() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setKeywords(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isPrivate() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTemplate(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSize(SizeOption arg0) throws ComException
    {
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getManager() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastSaved() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPrintMode(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getCategoryName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLastSaved(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSubject(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ShapeTypeEnum getShapeType() throws ComException
    {
        ShapeTypeEnum result = new ShapeTypeEnum();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCreated(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setBorder(BorderEnum2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentObject getDocumentObject() throws ComException
    {
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setZoomMode(ZoomModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IApplicationDispatch getFormat() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setModified(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getAccessed() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastAccess() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLocation() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAccessed(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDirty(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPlace() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void print() throws ComException
    {
        invokeStandardVirtualMethod(176, (byte) 2, new Parameter[] {});
    }

    public BorderEnum2 getBorder() throws ComException
    {
        BorderEnum2 result = new BorderEnum2();
        invokeStandardVirtualMethod(177, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStartDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(178, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setEnumeration(DocumentEnumeration arg0) throws ComException
    {
        invokeStandardVirtualMethod(179, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setItemType(ItemType arg0) throws ComException
    {
        invokeStandardVirtualMethod(180, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setItemFlags(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDocumentDispatch getRecipientEntry() throws ComException
    {
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getPlaceName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PrintModeEnum getPrintModeValue() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAlias() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getSheet() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSource() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isBackground() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isFixed() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(190, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFileName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(191, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SaveState getSaveState() throws ComException
    {
        SaveState result = new SaveState();
        invokeStandardVirtualMethod(192, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentEnumeration getEnumeration() throws ComException
    {
        invokeStandardVirtualMethod(193, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getVersion() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(194, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecipientEntry(IDocumentDispatch arg0) throws ComException
    {
        invokeStandardVirtualMethod(195, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setBackground(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(196, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getPrefix() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(197, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setColor(ColorEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(198, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getDateValue() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(199, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemType getItemType() throws ComException
    {
        ItemType result = new ItemType();
        invokeStandardVirtualMethod(200, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch getDocumentDispatch() throws ComException
    {
        com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl result = new com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl();
        invokeStandardVirtualMethod(201, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getExtension() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(202, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setNote(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(203, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getOwner() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(204, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setOwner(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(205, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getFullPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(206, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPathName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(207, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDateDispatch getDateFormat() throws ComException
    {
        IDateDispatchImpl result = new IDateDispatchImpl();
        invokeStandardVirtualMethod(208, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPrintModeValue(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(209, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void recalc() throws ComException
    {
        invokeStandardVirtualMethod(210, (byte) 2, new Parameter[] {});
    }

    public BStr getAddress() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(211, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEmbedded() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(212, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPrintable(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(213, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isFormatted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(214, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setItems(IDocumentDispatch[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(215, (byte) 2, new Parameter[] {});
    }

    public Date getTimestamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(216, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setChecked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(217, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setArrange(ArrangeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(218, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setOrientation(OrientationEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(219, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IUnknown getComObject() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(220, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getLength() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(221, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getMessage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(222, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTemplateName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(223, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSelected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(224, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(225, (byte) 2, new Parameter[] {});
    }

    public void setSizes(SizeOption[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(226, (byte) 2, new Parameter[] {});
    }

    public ZoomModeEnum getZoomMode() throws ComException
    {
        ZoomModeEnum result = new ZoomModeEnum();
        invokeStandardVirtualMethod(227, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setProgram(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(228, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isValid() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(229, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getInfo() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(230, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDocumentDispatch getRecipientDocument() throws ComException
    {
        invokeStandardVirtualMethod(231, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setAnnotation(Annotation arg0) throws ComException
    {
        invokeStandardVirtualMethod(232, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isAutoFit() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(233, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HtmlElementTypeEnum getHtmlWindow() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(234, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch getActiveDocument() throws ComException
    {
        com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl result = new com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl();
        invokeStandardVirtualMethod(235, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(236, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setArranges(ArrangeEnum[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(237, (byte) 2, new Parameter[] {});
    }

    public void setCaption(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(238, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTrackChanges(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(239, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAutoFit(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(240, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public AlignmentEnum2 getAlignment() throws ComException
    {
        AlignmentEnum2 result = new AlignmentEnum2();
        invokeStandardVirtualMethod(241, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheets getSheetList() throws ComException
    {
        invokeStandardVirtualMethod(242, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getDisplayText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(243, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAlignment(AlignmentEnum2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(244, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void apply() throws ComException
    {
        invokeStandardVirtualMethod(245, (byte) 2, new Parameter[] {});
    }

    public void setRefresh(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(246, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
