/*
 * Declares four boolean states of an automation object, enabled, locked, checked and selected,
 * each read by an isX method and written by a matching setX, with every value carried as a
 * VariantBool and every call able to throw ComException.
 */
package com.evnorex.ole.automation;

public interface BoolDispatch extends com.jniwrapper.win32.automation.IDispatch {
	public final static String typeName = unnamed.XorStringDecoder.decode("");
	/**
	 * VariantBool follows the OLE VARIANT_BOOL convention, where true is -1 and false is 0, so
	 * code comparing the raw integer against 1 never sees true.
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isEnabled() throws com.jniwrapper.win32.com.ComException;

	public void setEnabled( com.jniwrapper.win32.automation.types.VariantBool enabled )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.VariantBool isLocked() throws com.jniwrapper.win32.com.ComException;

	public void setLocked( com.jniwrapper.win32.automation.types.VariantBool locked )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.VariantBool isChecked() throws com.jniwrapper.win32.com.ComException;

	public void setChecked( com.jniwrapper.win32.automation.types.VariantBool b )  throws com.jniwrapper.win32.com.ComException;

	public com.jniwrapper.win32.automation.types.VariantBool isSelected() throws com.jniwrapper.win32.com.ComException;

	public void setSelected( com.jniwrapper.win32.automation.types.VariantBool selected )  throws com.jniwrapper.win32.com.ComException;


}
