/*
 * Declares one large dispatch interface: mostly BStr text getters and setters, VariantBool flag
 * reads and writes, Date reads and writes, enum-typed modes, links to related objects such as the
 * application, parent, owner, document, folder and page, and a few argument-free perform actions.
 * Every member throws the checked ComException, so each call site must catch or declare it.
 * getText runs to 126 but setText only to 111, and isFlag to 11 against setFlag to 6, so a getter
 * and setter with the same number need not address the same property.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Category;
import com.evnorex.ole.automation.TaskDetails;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ObjectModelDispatch extends IDispatch {
	/**
	 * Text goes in and out as BStr, the COM length-prefixed string type, not as a Java String.
	 */
	BStr getText1() throws ComException;

	/**
	 * Each numbered text setter takes one BStr and returns nothing.
	 */
	void setText1(BStr p0) throws ComException;

	BStr getText2() throws ComException;

	void setText2(BStr p0) throws ComException;

	BStr getText3() throws ComException;

	/**
	 * Takes and returns nothing, so a failure shows only as a thrown ComException; perform2 to
	 * perform8 share this shape.
	 */
	void perform1() throws ComException;

	BStr getText4() throws ComException;

	/**
	 * Returns the library's Int32 wrapper, not a Java int, so its value must be read out before
	 * arithmetic.
	 */
	Int32 getCount() throws ComException;

	ApplicationDispatch5 getSheet() throws ComException;

	void setText3(BStr p0) throws ComException;

	BStr getText5() throws ComException;

	void setText4(BStr p0) throws ComException;

	/**
	 * getZoomMode and setZoomMode both use ZoomModeEnum, so a value read here can be handed
	 * straight back to the setter.
	 */
	ZoomModeEnum getZoomMode() throws ComException;

	void setText5(BStr p0) throws ComException;

	BStr getText6() throws ComException;

	BStr getText7() throws ComException;

	/**
	 * Flags come back as VariantBool, the COM boolean that stores true as -1 and false as 0.
	 */
	VariantBool isFlag1() throws ComException;

	void setText6(BStr p0) throws ComException;

	/**
	 * Dates use the library's COM Date type; getDate runs to 9 while setDate runs to 7, so numbers
	 * alone do not pair them.
	 */
	Date getDate1() throws ComException;

	BStr getText8() throws ComException;

	void setText7(BStr p0) throws ComException;

	Date getDate2() throws ComException;

	BStr getText9() throws ComException;

	BStr getText10() throws ComException;

	Date getDate3() throws ComException;

	/**
	 * Returns a typed Folder object, unlike getParent and getOwner, which return a bare IDispatch.
	 */
	Folder getFolder() throws ComException;

	BStr getText11() throws ComException;

	void setText8(BStr p0) throws ComException;

	BStr getText12() throws ComException;

	void perform2() throws ComException;

	void setText9(BStr p0) throws ComException;

	/**
	 * Returns IApplicationDispatch, the same type as getApplication in the other dispatch
	 * interfaces of this package.
	 */
	IApplicationDispatch getApplication() throws ComException;

	void setText10(BStr p0) throws ComException;

	BStr getText13() throws ComException;

	void setText11(BStr p0) throws ComException;

	DocumentDispatch getDocument() throws ComException;

	BStr getText14() throws ComException;

	/**
	 * getPrimaryCategory and getSecondaryCategory both return the api package's Category, and
	 * neither has a setter here.
	 */
	Category getPrimaryCategory() throws ComException;

	BStr getText15() throws ComException;

	VariantBool isFlag2() throws ComException;

	/**
	 * Write-only here: no getter returns ItemFlags, so a value set cannot be read back through
	 * this interface.
	 */
	void setItemFlags(ItemFlags p0) throws ComException;

	VariantBool isFlag3() throws ComException;

	VariantBool isFlag4() throws ComException;

	/**
	 * Read side of the PrintModeEnum pair; setPrintMode takes the same type.
	 */
	PrintModeEnum getPrintMode() throws ComException;

	void setText12(BStr p0) throws ComException;

	BStr getText16() throws ComException;

	void setText13(BStr p0) throws ComException;

	BStr getText17() throws ComException;

	void setText14(BStr p0) throws ComException;

	/**
	 * Returns the bare IUnknown, so calling anything beyond IUnknown's own methods needs a query
	 * for another interface first.
	 */
	IUnknown getComObject() throws ComException;

	BStr getText18() throws ComException;

	void setText15(BStr p0) throws ComException;

	BStr getText19() throws ComException;

	BStr getText20() throws ComException;

	void setText16(BStr p0) throws ComException;

	/**
	 * getPage has no setter here, like getDocument and getFolder.
	 */
	Page getPage() throws ComException;

	BStr getText21() throws ComException;

	void setText17(BStr p0) throws ComException;

	void setText18(BStr p0) throws ComException;

	BStr getText22() throws ComException;

	BStr getText23() throws ComException;

	/**
	 * setDate1 takes the same Date type that the date getters return.
	 */
	void setDate1(Date p0) throws ComException;

	BStr getText24() throws ComException;

	BStr getText25() throws ComException;

	void setText19(BStr p0) throws ComException;

	Date getDate4() throws ComException;

	void setDate2(Date p0) throws ComException;

	void perform3() throws ComException;

	void setText20(BStr p0) throws ComException;

	BStr getText26() throws ComException;

	void setText21(BStr p0) throws ComException;

	void setText22(BStr p0) throws ComException;

	BStr getText27() throws ComException;

	void setText23(BStr p0) throws ComException;

	void setText24(BStr p0) throws ComException;

	BStr getText28() throws ComException;

	BStr getText29() throws ComException;

	/**
	 * Write-only: no getter returns a Palette here.
	 */
	void setPalette(Palette p0) throws ComException;

	BStr getText30() throws ComException;

	BStr getText31() throws ComException;

	BStr getText32() throws ComException;

	void setText25(BStr p0) throws ComException;

	VariantBool isFlag5() throws ComException;

	BStr getText33() throws ComException;

	BStr getText34() throws ComException;

	void setText26(BStr p0) throws ComException;

	void setText27(BStr p0) throws ComException;

	void setText28(BStr p0) throws ComException;

	BStr getText35() throws ComException;

	void setZoomMode(ZoomModeEnum p0) throws ComException;

	void setDate3(Date p0) throws ComException;

	BStr getText36() throws ComException;

	/**
	 * Takes an untyped Variant, so the declaration itself puts no limit on what kind of value is
	 * passed; no getter returns it.
	 */
	void setValue(Variant p0) throws ComException;

	BStr getText37() throws ComException;

	void setText29(BStr p0) throws ComException;

	BStr getText38() throws ComException;

	void setText30(BStr p0) throws ComException;

	void setText31(BStr p0) throws ComException;

	/**
	 * Typed only as IDispatch, so reaching a specific interface on the parent takes a further
	 * query.
	 */
	IDispatch getParent() throws ComException;

	void setText32(BStr p0) throws ComException;

	BStr getText39() throws ComException;

	void setText33(BStr p0) throws ComException;

	BStr getText40() throws ComException;

	void setText34(BStr p0) throws ComException;

	void setText35(BStr p0) throws ComException;

	BStr getText41() throws ComException;

	/**
	 * setErrorCode and getErrorCode share the ErrorCode type.
	 */
	void setErrorCode(ErrorCode p0) throws ComException;

	void setText36(BStr p0) throws ComException;

	void setText37(BStr p0) throws ComException;

	BStr getText42() throws ComException;

	/**
	 * Adds one RecipientEntry; addRecipients takes an array instead, and both return a plain
	 * IDispatch rather than a typed interface.
	 */
	IDispatch addRecipient(RecipientEntry recipientEntry) throws ComException;

	BStr getText43() throws ComException;

	void setText38(BStr p0) throws ComException;

	BStr getText44() throws ComException;

	void perform4() throws ComException;

	void setText39(BStr p0) throws ComException;

	/**
	 * setLevel and getLevel share LevelEnum.
	 */
	void setLevel(LevelEnum p0) throws ComException;

	BStr getText45() throws ComException;

	BStr getText46() throws ComException;

	Date getDate5() throws ComException;

	void setText40(BStr p0) throws ComException;

	void setText41(BStr p0) throws ComException;

	BStr getText47() throws ComException;

	ErrorCode getErrorCode() throws ComException;

	/**
	 * Read-only here: no setter takes a ReminderTime.
	 */
	ReminderTime getReminderTime() throws ComException;

	void setText42(BStr p0) throws ComException;

	BStr getText48() throws ComException;

	void setText43(BStr p0) throws ComException;

	VariantBool isFlag6() throws ComException;

	void setText44(BStr p0) throws ComException;

	void setText45(BStr p0) throws ComException;

	BStr getText49() throws ComException;

	BStr getText50() throws ComException;

	BStr getText51() throws ComException;

	VariantBool isFlag7() throws ComException;

	void setText46(BStr p0) throws ComException;

	BStr getText52() throws ComException;

	BStr getText53() throws ComException;

	void setText47(BStr p0) throws ComException;

	/**
	 * Takes the same PrintModeEnum that getPrintMode returns.
	 */
	void setPrintMode(PrintModeEnum p0) throws ComException;

	/**
	 * getItemList returns an ItemList and has no setter.
	 */
	ItemList getItemList() throws ComException;

	void setText48(BStr p0) throws ComException;

	LevelEnum getLevel() throws ComException;

	void setText49(BStr p0) throws ComException;

	void setText50(BStr p0) throws ComException;

	/**
	 * Returns HtmlElementTypeEnum, as getWindow in HitResult does and getParentWindow in
	 * CellsDispatch.
	 */
	HtmlElementTypeEnum getWindow() throws ComException;

	void setText51(BStr p0) throws ComException;

	BStr getText54() throws ComException;

	BStr getText55() throws ComException;

	void setText52(BStr p0) throws ComException;

	VariantBool isFlag8() throws ComException;

	Date getDate6() throws ComException;

	BStr getText56() throws ComException;

	void setText53(BStr p0) throws ComException;

	Date getDate7() throws ComException;

	BStr getText57() throws ComException;

	BStr getText58() throws ComException;

	BStr getText59() throws ComException;

	void setText54(BStr p0) throws ComException;

	BStr getText60() throws ComException;

	/**
	 * Like getParent, typed only as IDispatch, so a further query is needed before calling
	 * specific methods.
	 */
	IDispatch getOwner() throws ComException;

	void setText55(BStr p0) throws ComException;

	void setText56(BStr p0) throws ComException;

	void perform5() throws ComException;

	void setText57(BStr p0) throws ComException;

	void setText58(BStr p0) throws ComException;

	void setText59(BStr p0) throws ComException;

	BStr getText61() throws ComException;

	BStr getText62() throws ComException;

	BStr getText63() throws ComException;

	void setText60(BStr p0) throws ComException;

	void perform6() throws ComException;

	BStr getText64() throws ComException;

	BStr getText65() throws ComException;

	BStr getText66() throws ComException;

	BStr getText67() throws ComException;

	BStr getText68() throws ComException;

	BStr getText69() throws ComException;

	/**
	 * Read-only: no setter takes a Bounds.
	 */
	Bounds getBounds() throws ComException;

	void setText61(BStr p0) throws ComException;

	void setText62(BStr p0) throws ComException;

	BStr getText70() throws ComException;

	void setText63(BStr p0) throws ComException;

	/**
	 * Flag writes take VariantBool, whose true value under the COM standard is -1.
	 */
	void setFlag1(VariantBool p0) throws ComException;

	BStr getText71() throws ComException;

	void setText64(BStr p0) throws ComException;

	void setText65(BStr p0) throws ComException;

	VariantBool isFlag9() throws ComException;

	void setText66(BStr p0) throws ComException;

	void setText67(BStr p0) throws ComException;

	void setText68(BStr p0) throws ComException;

	void setText69(BStr p0) throws ComException;

	void setText70(BStr p0) throws ComException;

	void setText71(BStr p0) throws ComException;

	BStr getText72() throws ComException;

	void setText72(BStr p0) throws ComException;

	void setDate4(Date p0) throws ComException;

	BStr getText73() throws ComException;

	void setText73(BStr p0) throws ComException;

	BStr getText74() throws ComException;

	void setFlag2(VariantBool p0) throws ComException;

	BStr getText75() throws ComException;

	BStr getText76() throws ComException;

	void setText74(BStr p0) throws ComException;

	BStr getText77() throws ComException;

	BStr getText78() throws ComException;

	void setText75(BStr p0) throws ComException;

	BStr getText79() throws ComException;

	void setText76(BStr p0) throws ComException;

	void setText77(BStr p0) throws ComException;

	BStr getText80() throws ComException;

	BStr getText81() throws ComException;

	void setText78(BStr p0) throws ComException;

	/**
	 * Takes a Java array of RecipientEntry; the declaration sets no lower bound on its length.
	 */
	IDispatch addRecipients(RecipientEntry[] p0) throws ComException;

	VariantBool isFlag10() throws ComException;

	void setText79(BStr p0) throws ComException;

	BStr getText82() throws ComException;

	BStr getText83() throws ComException;

	void setFlag3(VariantBool p0) throws ComException;

	Date getDate8() throws ComException;

	BStr getText84() throws ComException;

	BStr getText85() throws ComException;

	void setText80(BStr p0) throws ComException;

	BStr getText86() throws ComException;

	BStr getText87() throws ComException;

	BStr getText88() throws ComException;

	BStr getText89() throws ComException;

	BStr getText90() throws ComException;

	BStr getText91() throws ComException;

	BStr getText92() throws ComException;

	BStr getText93() throws ComException;

	void setText81(BStr p0) throws ComException;

	/**
	 * getFilters returns a FiltersList, read-only here.
	 */
	FiltersList getFilters() throws ComException;

	void setText82(BStr p0) throws ComException;

	void setDate5(Date p0) throws ComException;

	BStr getText94() throws ComException;

	BStr getText95() throws ComException;

	void setText83(BStr p0) throws ComException;

	BStr getText96() throws ComException;

	/**
	 * Returns TaskDetails from an automation package outside this one; no setter is declared.
	 */
	TaskDetails getTaskDetails() throws ComException;

	Hyperlink getHyperlink() throws ComException;

	BStr getText97() throws ComException;

	void setText84(BStr p0) throws ComException;

	void setText85(BStr p0) throws ComException;

	BStr getText98() throws ComException;

	BStr getText99() throws ComException;

	void perform7() throws ComException;

	BStr getText100() throws ComException;

	void setFlag4(VariantBool p0) throws ComException;

	void setDate6(Date p0) throws ComException;

	void setText86(BStr p0) throws ComException;

	void setText87(BStr p0) throws ComException;

	BStr getText101() throws ComException;

	void setText88(BStr p0) throws ComException;

	BStr getText102() throws ComException;

	/**
	 * Returns the index as an Int32 wrapper, read-only here.
	 */
	Int32 getIndex() throws ComException;

	/**
	 * Write-only: no getter returns a LoadStateEnum.
	 */
	void setLoadState(LoadStateEnum p0) throws ComException;

	void setText89(BStr p0) throws ComException;

	void setText90(BStr p0) throws ComException;

	void setText91(BStr p0) throws ComException;

	BStr getText103() throws ComException;

	/**
	 * The only member here with two parameters: a BStr first, then a Variant value.
	 */
	void setField(BStr p0, Variant p1) throws ComException;

	void setText92(BStr p0) throws ComException;

	BStr getText104() throws ComException;

	/**
	 * Last of the argument-free perform actions; like the others, its only signal of failure is a
	 * ComException.
	 */
	void perform8() throws ComException;

	void setText93(BStr p0) throws ComException;

	Date getDate9() throws ComException;

	void setText94(BStr p0) throws ComException;

	BStr getText105() throws ComException;

	BStr getText106() throws ComException;

	void setText95(BStr p0) throws ComException;

	BStr getText107() throws ComException;

	BStr getText108() throws ComException;

	void setText96(BStr p0) throws ComException;

	void setText97(BStr p0) throws ComException;

	/**
	 * getFields and getRules return Fields and Rules objects and have no setters.
	 */
	Fields getFields() throws ComException;

	Rules getRules() throws ComException;

	BStr getText109() throws ComException;

	VariantBool isFlag11() throws ComException;

	void setFlag5(VariantBool p0) throws ComException;

	BStr getText110() throws ComException;

	void setText98(BStr p0) throws ComException;

	Category getSecondaryCategory() throws ComException;

	void setText99(BStr p0) throws ComException;

	BStr getText111() throws ComException;

	BStr getText112() throws ComException;

	void setText100(BStr p0) throws ComException;

	void setText101(BStr p0) throws ComException;

	BStr getText113() throws ComException;

	void setDate7(Date p0) throws ComException;

	BStr getText114() throws ComException;

	BStr getText115() throws ComException;

	/**
	 * getKind reads and setKind writes a FolderKind, a separate type from the Folder that
	 * getFolder returns.
	 */
	FolderKind getKind() throws ComException;

	void setText102(BStr p0) throws ComException;

	void setText103(BStr p0) throws ComException;

	void setText104(BStr p0) throws ComException;

	/**
	 * setFlag stops at 6 while isFlag reaches 11.
	 */
	void setFlag6(VariantBool p0) throws ComException;

	BStr getText116() throws ComException;

	BStr getText117() throws ComException;

	void setText105(BStr p0) throws ComException;

	void setText106(BStr p0) throws ComException;

	void setText107(BStr p0) throws ComException;

	void setText108(BStr p0) throws ComException;

	void setText109(BStr p0) throws ComException;

	BStr getText118() throws ComException;

	BStr getText119() throws ComException;

	void setText110(BStr p0) throws ComException;

	BStr getText120() throws ComException;

	BStr getText121() throws ComException;

	BStr getText122() throws ComException;

	BStr getText123() throws ComException;

	void setKind(FolderKind p0) throws ComException;

	void setText111(BStr p0) throws ComException;

	BStr getText124() throws ComException;

	BStr getText125() throws ComException;

	/**
	 * Last text getter; like every getter here it takes no arguments.
	 */
	BStr getText126() throws ComException;

	/**
	 * Set once, when the interface is first initialised, from XorStringDecoder.decode; as an
	 * interface field it is implicitly public, static and final.
	 */
	static final String typeTag = XorStringDecoder.decode("");

}
