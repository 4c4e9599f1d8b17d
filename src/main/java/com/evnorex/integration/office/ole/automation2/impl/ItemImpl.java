package com.evnorex.integration.office.ole.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.automation.interop.impl.IDateDispatchImpl;
import com.evnorex.automation.ole.api.Category;
import com.evnorex.client.windows.ole.automation2.impl.TemplateClassImpl;
import com.evnorex.client.windows.ole.automation2.impl.WindowClass2Impl;
import com.evnorex.ole.automation.TaskDetails;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.Action2;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.Cell;
import com.evnorex.ole.automation2.DocumentDispatch7;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IDateDispatch;
import com.evnorex.ole.automation2.IDocumentDispatch;
import com.evnorex.ole.automation2.Item;
import com.evnorex.ole.automation2.ItemFlags;
import com.evnorex.ole.automation2.ItemList;
import com.evnorex.ole.automation2.ObjectFlags;
import com.evnorex.ole.automation2.OlAttachmentType;
import com.evnorex.ole.automation2.OrientationEnum2;
import com.evnorex.ole.automation2.Pages;
import com.evnorex.ole.automation2.PrintModeEnum;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Result;
import com.evnorex.ole.automation2.Rows;
import com.evnorex.ole.automation2.Rules;
import com.evnorex.ole.automation2.Sheets;
import com.evnorex.ole.automation2.SizeInfo;
import com.evnorex.ole.automation2.StateEnum2;
import com.evnorex.ole.automation2.TaskState;
import com.evnorex.ole.automation2.UserProperties;
import com.evnorex.ole.automation2.ZOrder;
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

public class ItemImpl extends IDispatchImpl implements Item
{
    public ItemImpl()
    {
    }

    public ItemImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ItemImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ItemImpl(this);
    }

    public IApplicationDispatch getFolder() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Rows getAttachments() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDueDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLink(StateEnum2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setUnread(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFlagged(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isUnread() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getStartDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCategories(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public OrientationEnum2 getRecipients() throws ComException
    {
        OrientationEnum2 result = new OrientationEnum2();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTag(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Result copy(ObjectFlags arg0, Variant arg1, Variant arg2) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1, arg2 == null ? PTR_NULL : (Parameter) (Object) arg2});
        return null;
    }

    public Int32 getImportance() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDueDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSenderName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecipient(Cell arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getReceivedBy() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ZoomModeEnum getActions() throws ComException
    {
        ZoomModeEnum result = new ZoomModeEnum();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheets getRecipientsList() throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getBody() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemList getParentItem() throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setStartDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isFlagged() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isRead() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBodyText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCc(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Category getPages() throws ComException
    {
        Category result = new Category();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public StateEnum2 getLinks() throws ComException
    {
        StateEnum2 result = new StateEnum2();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SizeInfo getSize() throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {});
        return null;
    }

    public UserProperties getUserProperties() throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setRead(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSize(SizeInfo arg0) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ZOrder getPageSetup() throws ComException
    {
        ZOrder result = new ZOrder();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLocation() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getOrganizer() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocation(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSensitivity(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getStart() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReminderSet() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReminderSet(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setImportance(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Pages getParentFolder() throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setMessageClass(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getMessageClass() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTo(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDateDispatch getRecurrencePattern() throws ComException
    {
        IDateDispatchImpl result = new IDateDispatchImpl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getSensitivity() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTo() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch7 getSessionObject() throws ComException
    {
        DocumentDispatch7Impl result = new DocumentDispatch7Impl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAttachment(ZoomModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAction(Action2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public HtmlElementTypeEnum getReminderTime() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSubject(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getLastName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecipients(Cell[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {});
    }

    public VariantBool isConflict() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ReminderTime getSaveSentItem() throws ComException
    {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isSent() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecipientArray(Cell[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {});
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isDeleted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAlias() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTaskOwner() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAddress() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSender(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getReplyTo() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isResponseRequested() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDeferredDeliveryTime() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getOutlookSession() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEndDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Folder getPosition() throws ComException
    {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setCategory(Category arg0) throws ComException
    {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCompany(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setIcon(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isAutoForward() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAutoForward(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Action2 getAccount() throws ComException
    {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {});
        return null;
    }

    public PrintModeEnum getPrintMode() throws ComException
    {
        PrintModeEnum result = new PrintModeEnum();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Folder2 getExplorer() throws ComException
    {
        TemplateClassImpl result = new TemplateClassImpl();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEncrypted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecipientItem(Cell arg0) throws ComException
    {
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void clearCache() throws ComException
    {
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {});
    }

    public VariantBool isMarked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubjectPrefix() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSizes(SizeInfo[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {});
    }

    public OlAttachmentType getNamespace() throws ComException
    {
        OlAttachmentType result = new OlAttachmentType();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getOwnerName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getRecipientsArray(IDocumentDispatch[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCreated(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {});
    }

    public Int32 getSchedule() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReceived(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public TaskDetails getTaskDetails() throws ComException
    {
        TaskDetails result = new TaskDetails();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {});
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHtmlFlag(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getPriority() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setOwner(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] {});
    }

    public void setCcList(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFolderName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Cell getRecipient() throws ComException
    {
        WindowClass2Impl result = new WindowClass2Impl();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getReceivedTime() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Rules getRules() throws ComException
    {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] {});
        return null;
    }

    public Date getSentOn() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isHtml() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setComments(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDeleted(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setBcc(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void display() throws ComException
    {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {});
    }

    public void setNote(PrintModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getBodyFormat() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isReadReceipt() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCreator() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setDueDateValue(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getJournal() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPriority(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setPage(ItemFlags arg0) throws ComException
    {
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getRecipientItem(IDocumentDispatch arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Date getCompletedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRemindOnce(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setShowOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public TaskState getTaskState() throws ComException
    {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getBillingInfo() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getImportanceLevel() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getMileage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Cell getSibling() throws ComException
    {
        WindowClass2Impl result = new WindowClass2Impl();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPane(ZOrder arg0) throws ComException
    {
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTrackStatus(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getEndTime() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getConversationTopic() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBodyHtml() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void saveAs(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public Date getTimeStamp() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getAccessor() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
