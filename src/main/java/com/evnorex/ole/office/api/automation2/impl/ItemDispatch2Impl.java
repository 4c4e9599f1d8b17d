package com.evnorex.ole.office.api.automation2.impl;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.evnorex.automation.interop.impl.ApplicationImpl;
import com.evnorex.automation.interop.impl.IApplicationDispatchImpl;
import com.evnorex.integration.office.ole.automation2.impl.RangeImpl;
import com.evnorex.ole.automation.impl.ShapeDispatchImpl;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.Document4;
import com.evnorex.ole.automation2.FlagEnumeration;
import com.evnorex.ole.automation2.FocusModeEnum;
import com.evnorex.ole.automation2.FormatType;
import com.evnorex.ole.automation2.HtmlElementTypeEnum;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.IWebBrowserEvents;
import com.evnorex.ole.automation2.ItemDispatch2;
import com.evnorex.ole.automation2.Message;
import com.evnorex.ole.automation2.OlItemType;
import com.evnorex.ole.automation2.OlRecipientType;
import com.evnorex.ole.automation2.Range;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.automation2.ViewModeEnum2;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class ItemDispatch2Impl extends IDispatchImpl implements ItemDispatch2
{
    public ItemDispatch2Impl()
    {
    }

    public ItemDispatch2Impl(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public ItemDispatch2Impl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new ItemDispatch2Impl(this);
    }

    public HtmlElementTypeEnum getPages() throws ComException
    {
        HtmlElementTypeEnum result = new HtmlElementTypeEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isBold() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getSize() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setColorName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isItalic() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStrikethrough(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public OlItemType getItemType() throws ComException
    {
        OlItemType result = new OlItemType();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Range getRangeObject() throws ComException
    {
        RangeImpl result = new RangeImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OlRecipientType getRecipientType() throws ComException
    {
        OlRecipientType result = new OlRecipientType();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFormatType(FormatType arg0) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {});
    }

    public FormatType getFormatType() throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setViewMode(ViewModeEnum2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IWebBrowserEvents getWebEvents() throws ComException
    {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ShapeDispatch getShape() throws ComException
    {
        ShapeDispatchImpl result = new ShapeDispatchImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBold(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool getFontName() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setUnderlined(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setItalic(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Message createMessage(BStr arg0, OlRecipientType arg1) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
        return null;
    }

    public IDispatch getInlineShapes() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document4 getRange() throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setSmallCaps(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ShapeDispatch getShapeItem() throws ComException
    {
        ShapeDispatchImpl result = new ShapeDispatchImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLabel(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isSmallCaps() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isAllCaps() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clearFormat() throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {});
    }

    public void setKind(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isSubscript() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAllCaps(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isKerned() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDate(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void apply() throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {});
    }

    public void setKerning(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr getColorName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ViewModeEnum2 getFontObject() throws ComException
    {
        ViewModeEnum2 result = new ViewModeEnum2();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isStrikethrough() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKind() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationDispatch5 getDocumentLink() throws ComException
    {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isHighlighted() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FocusModeEnum getFocusMode() throws ComException
    {
        FocusModeEnum result = new FocusModeEnum();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFlag(FlagEnumeration arg0) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void clearAll() throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {});
    }

    public IApplicationDispatch getFrame() throws ComException
    {
        IApplicationDispatchImpl result = new IApplicationDispatchImpl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document4 getFormat() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {});
        return null;
    }

    public ShapeDispatch getShapes() throws ComException
    {
        ShapeDispatchImpl result = new ShapeDispatchImpl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public FlagEnumeration getEnumeration() throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {});
        return null;
    }

    public void setSize(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 getIndex() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFocusMode(FocusModeEnum arg0) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setFontName(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void setEnabled(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }
}
