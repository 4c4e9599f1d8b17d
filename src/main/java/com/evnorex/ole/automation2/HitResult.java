/*
 * Declares a dispatch interface exposing a count, a FlagTypeEnum, a BStr description and title,
 * links to the application, parent, window and sheet, and an argument-free update action; every
 * member throws ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface HitResult extends IDispatch {
	Int32 getCount() throws ComException;

	FlagTypeEnum getFlagType() throws ComException;

	IApplicationDispatch getApplication() throws ComException;

	IDispatch getParent() throws ComException;

	BStr getDescription() throws ComException;

	HtmlElementTypeEnum getWindow() throws ComException;

	ApplicationDispatch5 getSheet() throws ComException;

	BStr getTitle() throws ComException;

	void update() throws ComException;

	static final String typeTag = XorStringDecoder.decode("");
}
