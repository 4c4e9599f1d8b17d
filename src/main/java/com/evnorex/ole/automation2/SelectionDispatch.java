/*
 * Declares a COM dispatch interface of getters plus one VariantBool lock flag, which isLocked
 * reads and setLocked writes. getParentDispatch returns a plain IDispatch that callers must query
 * for any typed interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface SelectionDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

	ApplicationDispatch5 getItems() throws ComException;

	VariantBool isLocked() throws ComException;

	VariantTypeEnum getRange() throws ComException;

	HtmlElementTypeEnum getFont() throws ComException;

	IDispatch getParentDispatch() throws ComException;

	IApplicationDispatch getStyle() throws ComException;

	void setLocked(VariantBool value) throws ComException;

}
