/*
 * Declares a read-only view of a property through IDispatch: seven getters return its name, text
 * and label as BStr, a COM Date, a VariantBool enabled state, a ModeEnum mode and a
 * DocumentDispatch3 section, and none of its methods writes.
 */
package com.evnorex.ole.automation;

public interface PropertyDispatch extends com.jniwrapper.win32.automation.IDispatch {
	public final static String typeName = unnamed.XorStringDecoder.decode("");
	public com.jniwrapper.win32.automation.types.BStr getName() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.BStr getText() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.com.types.Date getDate() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.VariantBool isEnabled() throws com.jniwrapper.win32.com.ComException;

    public com.evnorex.ole.automation.ModeEnum getMode() throws com.jniwrapper.win32.com.ComException;

    public com.evnorex.ole.automation.DocumentDispatch3 getSection() throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.BStr getLabel() throws com.jniwrapper.win32.com.ComException;


}
