package com.evnorex.ole.automation.objects;

import com.evnorex.integration.office.ole.automation.impl.DocumentApplication;
import com.evnorex.ole.automation.CollectionApi;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.Entry;
import com.evnorex.ole.automation.ItemCollection3;
import com.evnorex.ole.automation.OptionKind;
import com.evnorex.ole.automation.QueryDispatch;
import com.evnorex.ole.automation.SiteApi;
import com.evnorex.ole.automation.SlideCollection;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.evnorex.ole.automation.WorkbookView;
import com.evnorex.ole.automation.objectsB.CollectionImpl;
import com.evnorex.ole.automation.objectsB.Document2Impl;
import com.evnorex.ole.automation.objectsB.QueryDispatchImpl;
import com.evnorex.ole.automation.objectsB.RowsImpl;
import com.evnorex.ole.automation2.Rows;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

public class SectionObject extends IDispatchImpl implements DocumentDispatch3
{
    public SectionObject()
    {
    }

    public SectionObject(IUnknownImpl unknown)
    {
        super(unknown);
    }

    public SectionObject(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new SectionObject(this);
    }

    public BStr get1() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set2(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set3(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 get4() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set5(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Variant get6() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 get7() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set8(Document2[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public void set9(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set10(SiteApi arg0) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get11() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get12() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set13(WorkbookView arg0) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public ItemCollection3 get14() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
        return null;
    }

    public Int32 get15() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set16(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 get17() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get18() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set19(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set20(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set21(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set22(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public IDispatch get23() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SiteApi get24() throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {});
        return null;
    }

    public void set25(SiteApi[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {});
    }

    public Int32 get26() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get27() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 call28(Entry arg0) throws ComException
    {
        com.evnorex.ole.automation.objects.SectionObject result = new com.evnorex.ole.automation.objects.SectionObject();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, new Pointer(result)});
        return result;
    }

    public void set29(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set30(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date get31() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public QueryDispatch get32() throws ComException
    {
        QueryDispatchImpl result = new QueryDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get33() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set34(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set35(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get36() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set37(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void set38(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool get39() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set40(BStr arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void set41(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set42(OptionKind arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public void set43(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date get44() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get45() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set46(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set47(Document2[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {});
    }

    public void set48(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set49(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set50(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set51(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set52(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set53(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get54() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 get55() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set56(Document2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get57() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get58() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get59() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void run60() throws ComException
    {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {});
    }

    public void set61(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get62() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get63() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get64() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set65(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set66(Variant arg0) throws ComException
    {
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set67(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get68() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get69() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set70(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool get71() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get72() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get73() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date get74() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set75(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set76(WorkbookView arg0) throws ComException
    {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set77(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set78(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool get79() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set80(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get81() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set82(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get83() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 call84(Entry[] arg0) throws ComException
    {
        com.evnorex.ole.automation.objects.SectionObject result = new com.evnorex.ole.automation.objects.SectionObject();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set85(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Date get86() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set87(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void run88() throws ComException
    {
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {});
    }

    public Date get89() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get90() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get91() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get92() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get93() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set94(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool get95() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get96() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get97() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set98(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set99(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set100(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set101(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set102(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Document2 get103() throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set104(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set105(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 get106() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date get107() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set108(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set109(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get110() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set111(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set112(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public CollectionApi get113() throws ComException
    {
        CollectionImpl result = new CollectionImpl();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 get114() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date get115() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentDispatch3 get116() throws ComException
    {
        com.evnorex.ole.automation.objects.SectionObject result = new com.evnorex.ole.automation.objects.SectionObject();
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 get117() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get118() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get119() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set120(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentDispatch3 get121() throws ComException
    {
        com.evnorex.ole.automation.objects.SectionObject result = new com.evnorex.ole.automation.objects.SectionObject();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set122(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set123(Int32 arg0) throws ComException
    {
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 get124() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set125(WorkbookView[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] {});
    }

    public BStr get126() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set127(Variant arg0, Variant arg1) throws ComException
    {
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0, arg1 == null ? PTR_NULL : (Parameter) (Object) arg1});
    }

    public BStr get128() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get129() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get130() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set131(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set132(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set133(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set134(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get135() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get136() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set137(VariantBool arg0) throws ComException
    {
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Rows get138() throws ComException
    {
        RowsImpl result = new RowsImpl();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set139(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool get140() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get141() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool get142() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr get143() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set144(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public VariantBool get145() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 get146() throws ComException
    {
        Document2Impl result = new Document2Impl();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set147(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public DocumentDispatch3 get148() throws ComException
    {
        com.evnorex.ole.automation.objects.SectionObject result = new com.evnorex.ole.automation.objects.SectionObject();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SlideCollection get149() throws ComException
    {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] {});
        return null;
    }

    public void set150(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public BStr get151() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set152(Date arg0) throws ComException
    {
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set153(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public void set154(WorkbookView[] arg0) throws ComException
    {
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] {});
    }

    public BStr get155() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date get156() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set157(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public WorkbookView get158() throws ComException
    {
        DocumentApplication result = new DocumentApplication();
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookView get159() throws ComException
    {
        DocumentApplication result = new DocumentApplication();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set160(Document2 arg0) throws ComException
    {
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public WorkbookDispatch get161() throws ComException
    {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[] {});
        return null;
    }

    public BStr get162() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void set163(BStr arg0) throws ComException
    {
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] {arg0 == null ? PTR_NULL : (Parameter) (Object) arg0});
    }

    public Int32 get164() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
