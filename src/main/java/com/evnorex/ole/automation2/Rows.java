/*
 * Declares a COM dispatch interface for a collection of RangeApi items with a count, a settable
 * default item type and links to the application, window, format and sheet. Items are fetched by a
 * Variant index or by a BStr key. Every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Rows extends IDispatch
{
	public static final String iid = XorStringDecoder.decode("");

	public abstract RangeApi getItemByIndex(Variant arg0) throws ComException;
	public abstract IDispatch getApplication() throws ComException;
	/**
	 * Only a setter is declared for the default item type, so it cannot be read back through this
	 * interface.
	 */
	public abstract void setDefaultItemType(Int32 arg0) throws ComException;
	public abstract HtmlElementTypeEnum getWindow() throws ComException;
	public abstract IApplicationDispatch getFormat() throws ComException;
	public abstract Int32 getCount() throws ComException;
	/**
	 * Four-argument lookup: a BStr key, a FlagTypeEnum and two Variants; the two-argument overload
	 * below takes a key and one Variant.
	 */
	public abstract RangeApi getItem(BStr arg0, FlagTypeEnum arg1, Variant arg2, Variant arg3) throws ComException;
	public abstract ApplicationDispatch5 getSheet() throws ComException;
	public abstract RangeApi getItem(BStr arg0, Variant arg1) throws ComException;
}
