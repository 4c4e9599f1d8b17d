/*
 * Declares an IDispatch subtype whose only addition is a typeName constant.
 */
package com.evnorex.ole.automation;

public interface BaseDispatch2 extends com.jniwrapper.win32.automation.IDispatch
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
}
