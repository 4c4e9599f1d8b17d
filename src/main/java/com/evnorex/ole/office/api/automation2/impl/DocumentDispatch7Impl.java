package com.evnorex.ole.office.api.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.client.windows.ole.automation2.impl.TemplateClassImpl;
import com.evnorex.ole.automation.TaskDetails;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.BorderEnum2;
import com.evnorex.ole.automation2.DocumentDispatch7;
import com.evnorex.ole.automation2.DocumentPart;
import com.evnorex.ole.automation2.EntryType;
import com.evnorex.ole.automation2.EnumerationValue;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.IDocumentDispatch;
import com.evnorex.ole.automation2.ItemFlags;
import com.evnorex.ole.automation2.ItemList;
import com.evnorex.ole.automation2.ItemType;
import com.evnorex.ole.automation2.OrientationEnum;
import com.evnorex.ole.automation2.Page;
import com.evnorex.ole.automation2.Pages;
import com.evnorex.ole.automation2.PrintModeEnum;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Rows;
import com.evnorex.ole.automation2.Rules;
import com.evnorex.ole.automation2.SendOption;
import com.evnorex.ole.automation2.Sheets;
import com.evnorex.ole.automation2.SizeInfo;
import com.evnorex.ole.automation2.ViewType;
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

public class DocumentDispatch7Impl extends IDispatchImpl implements DocumentDispatch7
{
    public DocumentDispatch7Impl()
    {
    }

    public DocumentDispatch7Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentDispatch7Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentDispatch7Impl(this);
    }

    public void setBookmark(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAutoSave(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDocumentDispatch getEntry() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isSpellChecked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemType getItemType() throws ComException
    {
        ItemType result = new ItemType();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEntries(IDocumentDispatch[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public void setLimit(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getPassword() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTrack(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAuthor(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isPrinted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
    }

    public void setCategory(com.evnorex.client.windows.ole.automation2.Category arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setProtected(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BorderEnum2 getBorder() throws ComException
    {
        BorderEnum2 result = new BorderEnum2();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReadOnlyRecommended(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTemplateName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setViewType(ViewType arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public OrientationEnum getOrientation() throws ComException
    {
        OrientationEnum result = new OrientationEnum();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBorder(BorderEnum2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setModified(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setOrientation(OrientationEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setProperty(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public VariantBool isCompatible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getRevision() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentPart getDocumentPart() throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {});
        return null;
    }

    public Folder2 getFolder() throws ComException
    {
        TemplateClassImpl result = new TemplateClassImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isRemote() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public EntryType getEntryType() throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastSaved() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setData(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public SizeInfo getSizeInfo() throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPrintMode(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setStart(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public TaskDetails getTaskDetails() throws ComException
    {
        TaskDetails result = new TaskDetails();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSendOption(SendOption arg0) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch resolveEntries(IDocumentDispatch[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEntry(IDocumentDispatch arg0) throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getRemarks() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isFinal() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSendOptions(SendOption[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {});
    }

    public void setComments(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ItemList getItems() throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {});
        return null;
    }

    public Date getDue() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCreated(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSizes(SizeInfo[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {});
    }

    public BStr getLocation() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setComEnumeration(EnumerationValue arg0) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isExported() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isCheckedOut() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getNotes() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch resolveEntry(IDocumentDispatch arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public BStr getAuthorName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Rows getRows() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public EnumerationValue getEnumeration() throws ComException
    {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getUnknownRef() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHidden(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isPinned() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSubtitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setPrintStyle(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFormat(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Pages getPages() throws ComException
    {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setLabel(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isBackup() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSignature() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCodeName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getRevisionCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPrinterName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHeading() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAccessed(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getStart() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDescription(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {});
    }

    public Sheets getSheets() throws ComException
    {
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {});
        return null;
    }

    public DocumentDispatch7 getParent() throws ComException
    {
        com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl result = new com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl();
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setMimeType(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setNotified(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public PrintModeEnum getPrintMode() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch7 getCopy() throws ComException
    {
        com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl result = new com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl();
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPageSetup(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getServer() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHost() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDeadline(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setExpires(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getUrl() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setUrl(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getFileName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isCompressed() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCompressed(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAutoRecover(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isEncrypted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEntryType(EntryType arg0) throws ComException
    {
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] {});
    }

    public VariantBool isOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getExtension() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRevisionDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setOwner(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getReviewed() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch7 getOriginal() throws ComException
    {
        com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl result = new com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl();
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDateDispatch getRecurrence() throws ComException
    {
        com.evnorex.automation.interop.impl.IDateDispatchImpl result = new com.evnorex.automation.interop.impl.IDateDispatchImpl();
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isMarked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setMarked(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setZoomMode(ZoomModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isSigned() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] {});
    }

    public Date getEnd() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreation() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheets getSheetList() throws ComException
    {
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setFormatName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDestination(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getDestination() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ApplicationDispatch5 getHostApplication() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IApplicationDispatch getAppDispatch() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDisplayName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getPageCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSize(SizeInfo arg0) throws ComException
    {
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isTemplate() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDescriptor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getLastPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSession() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void show() throws ComException
    {
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] {});
    }

    public HtmlElementTypeEnum getWindow() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTag(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getTag() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ZoomModeEnum getZoomMode() throws ComException
    {
        ZoomModeEnum result = new ZoomModeEnum();
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLanguage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void print() throws ComException
    {
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] {});
    }

    public BStr getLocale() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isAutoSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getTimestamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PrintModeEnum getPrintOptions() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getModifiedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPassword(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDocumentName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Page getPage() throws ComException
    {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] {});
        return null;
    }

    public Rules getRules() throws ComException
    {
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] {});
        return null;
    }

    public ReminderTime getReminder() throws ComException
    {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setItemType(ItemType arg0) throws ComException
    {
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getDueDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void saveAs() throws ComException
    {
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] {});
    }

    public Int32 getWordCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCategoryName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSynced() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSynced(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getAlias() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAlias(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public com.evnorex.automation.ole.api.Category getCategory() throws ComException
    {
        com.evnorex.automation.ole.api.Category result = new com.evnorex.automation.ole.api.Category();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
