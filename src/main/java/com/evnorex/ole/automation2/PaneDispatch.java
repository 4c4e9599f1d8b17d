/*
 * Declares a COM dispatch interface with text properties as BStr, a Variant value, a VariantBool
 * visibility flag and getters leading to other wrappers. Every member can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface PaneDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

	void setCaption(BStr value) throws ComException;

	ApplicationDispatch5 getParent() throws ComException;

	void setName(BStr value) throws ComException;

	HtmlElementTypeEnum getOwner() throws ComException;

	/**
	 * getValue and setValue exchange a Variant, so the value can hold any automation type, and a
	 * reader must check which type it holds before using it.
	 */
	Variant getValue() throws ComException;

	void setTitle(BStr value) throws ComException;

	void clear() throws ComException;

	BStr getTitle() throws ComException;

	IDispatch getTarget() throws ComException;

	BStr getSubtitle() throws ComException;

	FlagTypeEnum getFormat() throws ComException;

	IApplicationDispatch getSource() throws ComException;

	void setValue(Variant value) throws ComException;

	BStr getLabel() throws ComException;

	BStr getText() throws ComException;

	VariantBool isVisible() throws ComException;

}
