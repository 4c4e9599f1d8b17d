/*
 * Declares a COM dispatch interface that exchanges DispatchConstants and Default values.
 * setChildren takes an array, while setChild and getChild move a single DispatchConstants. Each
 * call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import unnamed.XorStringDecoder;

public interface RangeDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

	void setChildren(DispatchConstants[] value) throws ComException;

	void setKind(Default value) throws ComException;

	void setChild(DispatchConstants child) throws ComException;

	DispatchConstants getChild() throws ComException;

	Default getKind() throws ComException;

}
