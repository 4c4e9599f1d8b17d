package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.evnorex.ole.automation.objects.ItemCollectionObject;
import com.evnorex.ole.automation2.AccessControl;
import com.evnorex.ole.automation2.Annotation;
import com.evnorex.ole.automation2.Cover;
import com.evnorex.ole.automation2.Design;
import com.evnorex.ole.automation2.DocumentApi;
import com.evnorex.ole.automation2.DocumentFormat;
import com.evnorex.ole.automation2.ItemCollection;
import com.evnorex.ole.automation2.MasterSlide;
import com.evnorex.ole.automation2.Outline;
import com.evnorex.ole.automation2.PageSetup;
import com.evnorex.ole.automation2.PrintOptions;
import com.evnorex.ole.automation2.RecipientEntry;
import com.evnorex.ole.automation2.SectionList;
import com.evnorex.ole.automation2.Shape;
import com.evnorex.ole.automation2.SheetItem;
import com.evnorex.ole.automation2.SlideLayout;
import com.evnorex.ole.automation2.SlideView;
import com.evnorex.ole.automation2.TagList;
import com.evnorex.ole.automation2.Template;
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

public class DocumentApiImpl extends IDispatchImpl implements DocumentApi
{
    public DocumentApiImpl()
    {
    }

    public DocumentApiImpl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public DocumentApiImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new DocumentApiImpl(this);
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBody(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setGroup(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public SectionList getPalette() throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {});
        return null;
    }

    public Date getModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setShape(Shape arg0) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IUnknown getObject() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.Format getFont() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getCategoryText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAnnotation(Annotation arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Design getStyles() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
        return null;
    }

    public void addSheet(SheetItem arg0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCreated(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setStarted(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setMargins(PrintOptions arg0) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabledFlag() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setProtected(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentFormat getDocumentFormat() throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 getSlideCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getRevision() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFormat(Template arg0) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTextValue(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {});
    }

    public MasterSlide getMaster() throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getTextValue() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getTime() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {});
    }

    public void setShapes(Shape[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {});
    }

    public void setCompany(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setReadOnly(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date getLastSaved() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {});
    }

    public void setPrintable(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public SlideView getSettings() throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setDue(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getPageCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getTag() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaved(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Sheet getNotes() throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setTag(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void addSheets(SheetItem[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {});
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitleText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch setRangeList(RecipientEntry[] arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getAccessed() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TagList getSelection() throws ComException
    {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {});
        return null;
    }

    public ItemCollection getCharts() throws ComException
    {
        ItemCollectionObject result = new ItemCollectionObject();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Template getTables() throws ComException
    {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 getRevisionCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch setRange(RecipientEntry arg0) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public Cover getWindow() throws ComException
    {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {});
        return null;
    }

    public Window2 getActiveWindow() throws ComException
    {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {});
        return null;
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setManager(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setTitle(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setAuthor(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PageSetup getBackground() throws ComException
    {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getFileName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AccessControl getMacros() throws ComException
    {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {});
        return null;
    }

    public Date getPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setNamedProperty(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void addDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void addValue(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSheets(SheetItem[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {});
    }

    public VariantBool isTrusted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getValue() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFooter(SlideLayout arg0) throws ComException
    {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Outline getOutline() throws ComException
    {
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {});
        return null;
    }

    public SheetItem getSheet(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
        return null;
    }

    public BStr getManager() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addShapes(Shape[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {});
    }

    public void setCategoryText(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public SlideLayout getFooter() throws ComException
    {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTheme(PageSetup arg0) throws ComException
    {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void addShape(Shape arg0) throws ComException
    {
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHyperlink(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setSheetItem(SheetItem arg0) throws ComException
    {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setCategory(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
