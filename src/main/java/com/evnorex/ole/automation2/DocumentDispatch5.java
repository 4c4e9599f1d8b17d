/*
 * Declares the typed method set of a document-level IDispatch object; every call goes through COM
 * and reports failure as ComException. Most state is exposed as get/set pairs in COM types such as
 * VariantBool, BStr, Date and UInt32Param. Some getters return further objects such as the window,
 * font and color. The pairs do not always match: a few getters return types their setters do not
 * take.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.DocumentWindow;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;
import unnamed.XorStringDecoder;

public interface DocumentDispatch5 extends IDispatch {

	public static final String interfaceId =XorStringDecoder.decode("");

	public void setVisible(VariantBool isVisible) throws ComException;

	/**
	 * Takes an array, while getSelection and setSelection move a single DispatchConstants.
	 */
	public void setConstants(DispatchConstants[] constants) throws ComException;

	public void setColor(ColorSetting color) throws ComException;

	public void setTitle(BStr str) throws ComException;

	public void setReadOnly(VariantBool isReadOnly) throws ComException;

	public VariantBool isVisible() throws ComException;

	/**
	 * Takes a Variant, the same type getName returns.
	 */
	public void setName(Variant name) throws ComException;

	public DocumentWindow getWindow() throws ComException;

	public BStr getTitle() throws ComException;

	public void setAlignment(DocumentAlignment align) throws ComException;

	public VariantBool isSaved() throws ComException;

	public void setSaved(VariantBool isSaved) throws ComException;

	public void setSaveOption(SaveOption option) throws ComException;

	public void setHidden(VariantBool isHidden) throws ComException;

	public DocumentAlignment getAlignment() throws ComException;

	public void setBorder(UInt32Param border) throws ComException;

	public UInt32Param getBorder() throws ComException;

	/**
	 * Carries a UInt32Param, like the border pair, and is written back through setRange.
	 */
	public UInt32Param getRange() throws ComException;

	public void setWindow(DocumentWindow window) throws ComException;

	public Date getCreated() throws ComException;

	public ColorSetting getColor() throws ComException;

	public Default getFont() throws ComException;

	public void setModified(Date date) throws ComException;

	public DispatchConstantsAlt getStyle() throws ComException;

	public void setFont(Default font) throws ComException;

	public void setRange(UInt32Param range) throws ComException;

	public Date getModified() throws ComException;

	public DispatchConstants getSelection() throws ComException;

	public VariantBool isReadOnly() throws ComException;

	/**
	 * Returns a SaveOption, the same type setSaveOption takes, not a dispatch object.
	 */
	public SaveOption getParent() throws ComException;

	/**
	 * Has no setter in this interface, so open state can only be read here.
	 */
	public VariantBool isOpen() throws ComException;

	/**
	 * Has no getDate counterpart; the Date values read back come from getCreated, getModified and
	 * getPath.
	 */
	public void setDate(Date date) throws ComException;

	public Variant getName() throws ComException;

	/**
	 * Returns a Date, not a string, despite its name.
	 */
	public Date getPath() throws ComException;

	public void setSelection(DispatchConstants sel) throws ComException;

	public VariantBool isHidden() throws ComException;

	public void save() throws ComException;

	/**
	 * Has no matching getter in this interface.
	 */
	public void setEnabled(VariantBool isEnabled) throws ComException;

	public void setCreated(Date date) throws ComException;
}
