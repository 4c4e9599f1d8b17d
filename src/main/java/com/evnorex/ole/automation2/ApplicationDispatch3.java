/*
 * Declares an automation interface for an object that acts as a collection of EntryDispatch items
 * and also links to a sheet, a format, a document and a window. The collection side offers indexed
 * lookup, add, a count and first, last, next and previous navigation. Every call goes through COM
 * and can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface ApplicationDispatch3 extends IDispatch {
	/**
	 * Interface name, decoded from a stored string when the interface is initialised.
	 */
	String interfaceName = unnamed.XorStringDecoder.decode("");

	ApplicationDispatch5 getActiveSheet() throws ComException;
	IApplicationDispatch getFormat() throws ComException;
	IDispatch getDocument() throws ComException;
	IUnknown getUnknown() throws ComException;
	void setOptions(Variant first, Variant second) throws ComException;
	EntryDispatch getItem(Variant index) throws ComException;
	EntryDispatch add(BStr name, Variant value, Variant options) throws ComException;
	Int32 getCount() throws ComException;
	EntryDispatch getFirst() throws ComException;
	EntryDispatch getLast() throws ComException;
	EntryDispatch getNext() throws ComException;
	EntryDispatch getPrevious() throws ComException;
	HtmlElementTypeEnum getWindow() throws ComException;
}
