/*
 * Declares an automation interface over SelectionApi items, added with a name, value and options
 * or looked up by Variant index. It offers a count, activation by Variant, and links to a format,
 * a window, a parent and the active sheet; every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface WorkbookDispatch3 extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	SelectionApi add(BStr name, Variant value, Variant options) throws ComException;
	Int32 getCount() throws ComException;
	IApplicationDispatch getFormat() throws ComException;
	HtmlElementTypeEnum getWindow() throws ComException;
	IDispatch getParent() throws ComException;
	ApplicationDispatch5 getActiveSheet() throws ComException;
	SelectionApi getItem(Variant index) throws ComException;
	void activate(Variant item) throws ComException;
}
