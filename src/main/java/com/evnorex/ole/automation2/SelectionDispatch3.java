/*
 * Declares an automation interface over RangeDispatch5 items, looked up by Variant index or by
 * BStr name, with select, clear and a count. It also links to a format, a parent, a window and the
 * active sheet; every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface SelectionDispatch3  extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	RangeDispatch5 getItem(Variant index) throws ComException;
	RangeDispatch5 getRange(BStr name) throws ComException;
	IApplicationDispatch getFormat() throws ComException;
	void select(Variant item) throws ComException;
	void clear() throws ComException;
	IDispatch getParent() throws ComException;
	HtmlElementTypeEnum getWindow() throws ComException;
	Int32 getCount() throws ComException;
	ApplicationDispatch5 getActiveSheet() throws ComException;
}
