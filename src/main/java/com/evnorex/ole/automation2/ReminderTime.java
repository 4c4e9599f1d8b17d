/*
 * Declares a COM dispatch interface holding an Int32 value and a count, with items that are
 * fetched either by four Variant arguments or by a single index. It also links to the application,
 * window, sheet and parent object. Every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ReminderTime extends IDispatch
{
	public static final String iid = XorStringDecoder.decode("");

	public abstract Int32 getValue() throws ComException;
	public abstract IApplicationDispatch getApplication() throws ComException;
	public abstract HtmlElementTypeEnum getWindow() throws ComException;
	public abstract void setValue(Int32 arg0) throws ComException;
	/**
	 * Returns an ApplicationApi item chosen by four Variant arguments, while getItemByIndex takes
	 * a single Variant.
	 */
	public abstract ApplicationApi getItem(Variant arg0, Variant arg1, Variant arg2, Variant arg3) throws ComException;
	public abstract IDispatch getParent() throws ComException;
	public abstract ApplicationApi  getItemByIndex(Variant arg0) throws ComException;
	public abstract ApplicationDispatch5 getSheet() throws ComException;

    /**
     * Implicitly public and abstract, like the explicitly marked members above.
     */
    Int32 getCount() throws ComException;

}
