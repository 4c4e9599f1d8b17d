/*
 * Adds to PropertyDispatch2 a text value carried as BStr, written by setText and read by getText.
 */
package com.evnorex.ole.automation;

public interface TextDispatch extends PropertyDispatch2 {
	public final static String typeName = unnamed.XorStringDecoder.decode("");
	public void setText( com.jniwrapper.win32.automation.types.BStr s )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.BStr getText() throws com.jniwrapper.win32.com.ComException;


}
