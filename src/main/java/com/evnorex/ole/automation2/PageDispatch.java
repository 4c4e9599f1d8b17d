/*
 * Declares an automation interface with a readable name and a visible flag, read and set as a
 * VariantBool. It also links to a window, a format, a parent and a sheet; every call can throw
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface PageDispatch extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	void setVisible(VariantBool visible) throws ComException;
	BStr getName() throws ComException;
	VariantBool getVisible() throws ComException;
	HtmlElementTypeEnum getWindow() throws ComException;
	IApplicationDispatch getFormat() throws ComException;
	IDispatch getParent() throws ComException;
	ApplicationDispatch5 getSheet() throws ComException;
}
