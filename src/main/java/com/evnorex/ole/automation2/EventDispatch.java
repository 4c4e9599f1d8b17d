/*
 * Declares an automation interface with two fireEvent overloads, taking one IHtmlElementView or an
 * array of them. It also has four invoke overloads that take a BStr name and Int32 flags. Some add
 * an element type, and others add one or several IDispatch targets with a mode and a visibility;
 * each invoke returns a Variant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface EventDispatch extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	Variant invoke(BStr name, Int32 flags, ElementTypeEnum type) throws ComException;
	void fireEvent(IHtmlElementView[] views) throws ComException;
	Variant invoke(BStr name, IDispatch target, Int32 flags, ModeEnum3 mode, VisibilityEnum visibility) throws ComException;
	Variant invoke(BStr name, Int32 flags) throws ComException;
	Variant invoke(BStr name, IDispatch[] targets, Int32 flags, ModeEnum3 mode, VisibilityEnum visibility) throws ComException;
	void fireEvent(IHtmlElementView view) throws ComException;

}
