/*
 * Declares an automation interface that can activate, set a named property from a Variant, report
 * visibility and a count, and return an item by Int32 index. It reaches workbooks, either by name
 * or as the parent, other WindowDispatch3 objects by name, and the selection. It also links to the
 * active sheet, format, application and window object; every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface WindowDispatch3 extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	WorkbookDispatch2 getWorkbookByName(BStr name) throws ComException;
	void activate() throws ComException;
	WindowDispatch3 getWindowByName(BStr name) throws ComException;
	void setProperty(BStr name, Variant value) throws ComException;
	WorkbookDispatch2 getParentWorkbook() throws ComException;
	Int32 getCount() throws ComException;
	IApplicationDispatch getFormat() throws ComException;
	IDispatch getApplication() throws ComException;
	WorkbookDispatch2 getWorkbook() throws ComException;
	Variant getItem(Int32 index) throws ComException;
	ApplicationDispatch5 getActiveSheet() throws ComException;
	SelectionDispatch3 getSelection() throws ComException;
	VariantBool isVisible() throws ComException;
	HtmlElementTypeEnum getWindowObject() throws ComException;
}
