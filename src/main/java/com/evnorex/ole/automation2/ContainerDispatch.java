/*
 * Declares a COM dispatch interface made up of property getters that return other wrappers from
 * this package. Each getter can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ContainerDispatch extends IDispatch {

	/**
	 * Interface fields are implicitly static and final. This one is not a compile-time constant,
	 * so it is computed when the interface is first initialized.
	 */
	String uuid = XorStringDecoder.decode("");

	Selection getDocuments() throws ComException;

	ComObjectInterface getSelection() throws ComException;

	SelectionDispatch getFirstItem() throws ComException;

	ItemGroup getLastItem() throws ComException;

	SelectionDispatch getActiveItem() throws ComException;

	SelectionDispatch getTopItem() throws ComException;

	SelectionDispatch getAlias() throws ComException;

	Menu getEvents() throws ComException;

	Selection getCache() throws ComException;

	Selection getFolder() throws ComException;

	ItemGroup getGroups() throws ComException;

	SelectionDispatch getKey() throws ComException;

	SelectionDispatch getHelper() throws ComException;

	SelectionDispatch getBase() throws ComException;

	Int32 getSize() throws ComException;

	StyleDispatch getDefaultStyle() throws ComException;

	SelectionDispatch getChildAt(Int32 arg1) throws ComException;

	/**
	 * Returns IApplicationDispatch, the same type that ApplicationCoClass.createLocal and
	 * fromUnknown produce.
	 */
	IApplicationDispatch getGlobal() throws ComException;

	IHtmlDocumentEvents getEntries() throws ComException;

	HtmlElementTypeEnum getCursor() throws ComException;

	ApplicationDispatch5 getBounds() throws ComException;

	/**
	 * Returns a plain IDispatch, so a caller that needs a typed wrapper must query the result for
	 * that interface itself.
	 */
	IDispatch getHost() throws ComException;

	Selection getPrimary() throws ComException;

}
