/*
 * Declares a COM dispatch interface with a Variant setter, an Int32 count and typed getters.
 * openWorkbook and getSheet both return Message wrappers, and every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface WorkbookDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

	void setItem(Variant value) throws ComException;

	HtmlElementTypeEnum getSheets() throws ComException;

	IDispatch getApplication() throws ComException;

	Int32 getCount() throws ComException;

	IApplicationDispatch getActiveSheet() throws ComException;

	IUnknown getParentObject() throws ComException;

	/**
	 * Combines a BStr name with an OlItemType and an OlRecipientType value and returns a Message,
	 * the same type that getSheet returns for a Variant id.
	 */
	Message openWorkbook(BStr name, OlItemType itemType, OlRecipientType recipientType) throws ComException;

	Message getSheet(Variant id) throws ComException;

	ApplicationDispatch5 getRoot() throws ComException;

}
