package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation.typelib.interfaces.impl.Collection2Impl;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.Attachment;
import com.evnorex.ole.automation2.Collection2;
import com.evnorex.ole.automation2.DocumentInfo;
import com.evnorex.ole.automation2.FontDescriptor;
import com.evnorex.ole.automation2.Note;
import com.evnorex.ole.automation2.Page;
import com.evnorex.ole.automation2.PageSetup;
import com.evnorex.ole.automation2.ParentFolder;
import com.evnorex.ole.automation2.ParentItem;
import com.evnorex.ole.automation2.RecipientEntry;
import com.evnorex.ole.automation2.RecurrencePattern;
import com.evnorex.ole.automation2.ReminderTime;
import com.evnorex.ole.automation2.Rows;
import com.evnorex.ole.automation2.Rules;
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

public class ApplicationDispatch2Impl extends IDispatchImpl implements ApplicationDispatch2
{
    public ApplicationDispatch2Impl()
    {
    }

    public ApplicationDispatch2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ApplicationDispatch2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ApplicationDispatch2Impl(this);
    }

    public Date getCreationDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthorName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isShared() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Window2 getWindow() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentInfo getDocumentInfo() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ParentFolder getParentFolder() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setNote(Note arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getStyleCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTemplatePath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setItemValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isTableVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ReminderTime getReminderTime() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 getSlideCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getFieldCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ParentItem getParentItem() throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {});
        return null;
    }

    public Page getPage() throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
        return null;
    }

    public com.evnorex.ole.automation2.Format getFormat() throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setCategory(Category arg0) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSummary() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isTemplateFile() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getRecipient(RecipientEntry arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public IDispatch getDefaultItem() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {});
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {});
    }

    public Rows getRows() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setManager(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCompany(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLastAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void insertText(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void setSubject(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public FontDescriptor getFontDescriptor() throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setPageSetup(PageSetup arg0) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheet getSheet() throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {});
        return null;
    }

    public RecurrencePattern getRecurrencePattern() throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {});
        return null;
    }

    public Attachment getAttachment() throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setAttachment(Attachment arg0) throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Collection2 getCollection() throws ComException
    {
        Collection2Impl result = new Collection2Impl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubtitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPath(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setHiddenFlag(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {});
    }

    public Note getNote() throws ComException
    {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTitleText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isMarked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getRecipients(RecipientEntry[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isLocked() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSummaryText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clearSelection() throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {});
    }

    public Category getCategory() throws ComException
    {
        Category result = new Category();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Rules getRules() throws ComException
    {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getDisplayName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
