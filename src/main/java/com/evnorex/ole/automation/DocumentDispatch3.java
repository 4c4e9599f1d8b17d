/*
 * Automation interface for one large dispatch object, extending EventSinkDispatch with typed
 * getters, setters, two call methods and two run methods. Its values are BStr strings, Int32
 * integers, VariantBool flags, Variants and COM Date values. Member names share one counter from 1
 * to 164, each number used once, so the suffix alone identifies a member whatever its prefix.
 * Several members return DocumentDispatch3 again, letting a caller step from one such object to
 * another; others return related wrappers such as WorkbookView, Document2, SiteApi and
 * SlideCollection. Every method declares ComException, so any call can fail at the COM boundary.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventSinkDispatch;
import com.evnorex.ole.automation2.Rows;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface DocumentDispatch3 extends EventSinkDispatch {
   /**
    * An interface constant, implicitly public static final, so implementers share it and cannot
    * replace it.
    */
   static final String scriptKey = XorStringDecoder.decode("");

   BStr get1() throws ComException;

   void set2(BStr param1) throws ComException;

   void set3(BStr param1) throws ComException;

   Int32 get4() throws ComException;

   void set5(Int32 param1) throws ComException;

   Variant get6() throws ComException;

   Int32 get7() throws ComException;

   /**
    * Takes an array of Document2, as set47 does, while set56 and set160 take a single Document2.
    */
   void set8(Document2[] param1) throws ComException;

   void set9(Variant param1) throws ComException;

   /**
    * Takes a single SiteApi; set25 accepts an array, and get24 returns one.
    */
   void set10(SiteApi param1) throws ComException;

   BStr get11() throws ComException;

   BStr get12() throws ComException;

   void set13(WorkbookView param1) throws ComException;

   ItemCollection3 get14() throws ComException;

   Int32 get15() throws ComException;

   void set16(BStr param1) throws ComException;

   Int32 get17() throws ComException;

   BStr get18() throws ComException;

   /**
    * Date here is the COM Date type imported from the jniwrapper package, not java.util.Date, and
    * the same holds for every Date member below.
    */
   void set19(Date param1) throws ComException;

   void set20(Variant param1) throws ComException;

   void set21(Int32 param1) throws ComException;

   void set22(BStr param1) throws ComException;

   IDispatch get23() throws ComException;

   SiteApi get24() throws ComException;

   void set25(SiteApi[] param1) throws ComException;

   Int32 get26() throws ComException;

   BStr get27() throws ComException;

   /**
    * Returns another DocumentDispatch3 built from one Entry; call84 is the array form and takes
    * Entry[].
    */
   DocumentDispatch3 call28(Entry param1) throws ComException;

   /**
    * VariantBool is the COM boolean type, and every flag getter and setter in this interface uses
    * it rather than Java boolean.
    */
   void set29(VariantBool param1) throws ComException;

   void set30(Int32 param1) throws ComException;

   Date get31() throws ComException;

   QueryDispatch get32() throws ComException;

   VariantBool get33() throws ComException;

   void set34(BStr param1) throws ComException;

   void set35(VariantBool param1) throws ComException;

   BStr get36() throws ComException;

   /**
    * One of four two-argument setters: set37 and set40 pair a BStr with a Variant, set42 pairs an
    * OptionKind with a Variant, and set127 takes two Variants.
    */
   void set37(BStr param1, Variant param2) throws ComException;

   void set38(VariantBool param1) throws ComException;

   VariantBool get39() throws ComException;

   void set40(BStr param1, Variant param2) throws ComException;

   void set41(BStr param1) throws ComException;

   void set42(OptionKind param1, Variant param2) throws ComException;

   void set43(Int32 param1) throws ComException;

   Date get44() throws ComException;

   BStr get45() throws ComException;

   void set46(Int32 param1) throws ComException;

   void set47(Document2[] param1) throws ComException;

   void set48(BStr param1) throws ComException;

   void set49(Date param1) throws ComException;

   void set50(VariantBool param1) throws ComException;

   void set51(VariantBool param1) throws ComException;

   void set52(VariantBool param1) throws ComException;

   void set53(VariantBool param1) throws ComException;

   BStr get54() throws ComException;

   Int32 get55() throws ComException;

   void set56(Document2 param1) throws ComException;

   BStr get57() throws ComException;

   BStr get58() throws ComException;

   VariantBool get59() throws ComException;

   /**
    * Takes and returns nothing, like run88, so its effect shows only through other members or a
    * thrown ComException.
    */
   void run60() throws ComException;

   void set61(Variant param1) throws ComException;

   BStr get62() throws ComException;

   VariantBool get63() throws ComException;

   BStr get64() throws ComException;

   void set65(BStr param1) throws ComException;

   void set66(Variant param1) throws ComException;

   void set67(VariantBool param1) throws ComException;

   BStr get68() throws ComException;

   VariantBool get69() throws ComException;

   void set70(BStr param1) throws ComException;

   VariantBool get71() throws ComException;

   BStr get72() throws ComException;

   BStr get73() throws ComException;

   Date get74() throws ComException;

   void set75(BStr param1) throws ComException;

   void set76(WorkbookView param1) throws ComException;

   void set77(VariantBool param1) throws ComException;

   void set78(BStr param1) throws ComException;

   VariantBool get79() throws ComException;

   void set80(VariantBool param1) throws ComException;

   BStr get81() throws ComException;

   void set82(Int32 param1) throws ComException;

   BStr get83() throws ComException;

   DocumentDispatch3 call84(Entry[] param1) throws ComException;

   void set85(BStr param1) throws ComException;

   Date get86() throws ComException;

   void set87(Date param1) throws ComException;

   void run88() throws ComException;

   Date get89() throws ComException;

   BStr get90() throws ComException;

   BStr get91() throws ComException;

   BStr get92() throws ComException;

   BStr get93() throws ComException;

   void set94(BStr param1) throws ComException;

   VariantBool get95() throws ComException;

   BStr get96() throws ComException;

   VariantBool get97() throws ComException;

   void set98(BStr param1) throws ComException;

   void set99(Int32 param1) throws ComException;

   void set100(VariantBool param1) throws ComException;

   void set101(BStr param1) throws ComException;

   void set102(VariantBool param1) throws ComException;

   Document2 get103() throws ComException;

   void set104(BStr param1) throws ComException;

   void set105(BStr param1) throws ComException;

   Int32 get106() throws ComException;

   Date get107() throws ComException;

   void set108(BStr param1) throws ComException;

   void set109(Int32 param1) throws ComException;

   BStr get110() throws ComException;

   void set111(BStr param1) throws ComException;

   void set112(BStr param1) throws ComException;

   CollectionApi get113() throws ComException;

   Int32 get114() throws ComException;

   Date get115() throws ComException;

   /**
    * A plain getter returning DocumentDispatch3, as get121 and get148 also are, unlike call28 and
    * call84, which need arguments.
    */
   DocumentDispatch3 get116() throws ComException;

   Int32 get117() throws ComException;

   VariantBool get118() throws ComException;

   BStr get119() throws ComException;

   void set120(BStr param1) throws ComException;

   DocumentDispatch3 get121() throws ComException;

   void set122(VariantBool param1) throws ComException;

   void set123(Int32 param1) throws ComException;

   Int32 get124() throws ComException;

   /**
    * Takes an array of WorkbookView, as set154 does, while set13 and set76 take a single view.
    */
   void set125(WorkbookView[] param1) throws ComException;

   BStr get126() throws ComException;

   void set127(Variant param1, Variant param2) throws ComException;

   BStr get128() throws ComException;

   BStr get129() throws ComException;

   BStr get130() throws ComException;

   void set131(BStr param1) throws ComException;

   void set132(Date param1) throws ComException;

   void set133(Date param1) throws ComException;

   void set134(BStr param1) throws ComException;

   BStr get135() throws ComException;

   VariantBool get136() throws ComException;

   void set137(VariantBool param1) throws ComException;

   /**
    * Rows comes from the automation2 package, the only type here imported from there besides the
    * inherited EventSinkDispatch.
    */
   Rows get138() throws ComException;

   void set139(BStr param1) throws ComException;

   VariantBool get140() throws ComException;

   VariantBool get141() throws ComException;

   VariantBool get142() throws ComException;

   BStr get143() throws ComException;

   void set144(BStr param1) throws ComException;

   VariantBool get145() throws ComException;

   Document2 get146() throws ComException;

   void set147(BStr param1) throws ComException;

   DocumentDispatch3 get148() throws ComException;

   SlideCollection get149() throws ComException;

   void set150(BStr param1) throws ComException;

   BStr get151() throws ComException;

   void set152(Date param1) throws ComException;

   void set153(BStr param1) throws ComException;

   void set154(WorkbookView[] param1) throws ComException;

   BStr get155() throws ComException;

   Date get156() throws ComException;

   void set157(BStr param1) throws ComException;

   WorkbookView get158() throws ComException;

   WorkbookView get159() throws ComException;

   void set160(Document2 param1) throws ComException;

   /**
    * Returns a WorkbookDispatch, a separate type from the WorkbookView values that get158 and
    * get159 return.
    */
   WorkbookDispatch get161() throws ComException;

   BStr get162() throws ComException;

   void set163(BStr param1) throws ComException;

   /**
    * Closes the numbered series with an Int32 getter; get4, get7, get15 and others also return
    * Int32.
    */
   Int32 get164() throws ComException;
}
