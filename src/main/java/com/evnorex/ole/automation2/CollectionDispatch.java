/*
 * Declares an automation interface that reads and writes a single DispatchConstants item, writes a
 * whole array of them, and gets and sets a Default value. It also sets an enabled flag and reports
 * whether it is empty as a VariantBool; every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;

public interface CollectionDispatch extends IDispatch {
	String interfaceName = unnamed.XorStringDecoder.decode("");

	void setEnabled(VariantBool enabled) throws ComException;
	DispatchConstants getItem() throws ComException;
	void setDefault(Default value) throws ComException;
	Default getDefault() throws ComException;
	void setItems(DispatchConstants[] items) throws ComException;
	void setItem(DispatchConstants item) throws ComException;
	VariantBool isEmpty() throws ComException;
}
