/*
 * Declares a small range-level IDispatch interface: cells are read as Default, rows are read and
 * written as DispatchConstants, and rows can also be set as a whole array.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import unnamed.XorStringDecoder;

public interface RangeDispatch4 extends IDispatch 
{

	public static final String interfaceId =XorStringDecoder.decode("");

	public Default getCells() throws ComException;

	public DispatchConstants getRows() throws ComException;
	
	/**
	 * Takes a Default, the type getCells returns, yet the interface has no getItems.
	 */
	public void setItems(Default dispatch) throws ComException;
	
	public void setRows(DispatchConstants dispatch) throws ComException;
	
	/**
	 * The array form of setRows; getRows returns only a single value.
	 */
	public void setRowArray(DispatchConstants[] items) throws ComException;
}
