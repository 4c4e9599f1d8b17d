/*
 * Declares an automation interface that counts WindowDispatch4 objects and returns one by Variant
 * index. It also reaches the active window, the parent, the format and the active sheet; each call
 * may throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface DocumentDispatch3 extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	HtmlElementTypeEnum getActiveWindow() throws ComException;
	IDispatch getParent() throws ComException;
	IApplicationDispatch getFormat() throws ComException;
	WindowDispatch4 getWindow(Variant index) throws ComException;
	Int32 getCount() throws ComException;
	ApplicationDispatch5 getActiveSheet() throws ComException;
}
