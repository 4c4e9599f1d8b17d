/*
 * Declares a table-level IDispatch interface over COM. Flags are VariantBool values, position and
 * date are Date values, bounds are a BoundsInfo, and single cells are looked up by CellPosition.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface TableDispatch extends IDispatch
{
	public static final String interfaceId =XorStringDecoder.decode("");
	/**
	 * getLeft and setLeft carry a Date, not a number.
	 */
	public Date getLeft() throws ComException;
	public void setChecked(VariantBool isChecked) throws ComException;
	/**
	 * isTop and isRight have no setters here.
	 */
	public VariantBool isTop() throws ComException;
	public VariantBool isRight() throws ComException;
	public BoundsInfo getBounds() throws ComException;
	public void setLocked(VariantBool isLocked) throws ComException;
	public ApplicationDispatch5 getOwner() throws ComException;
	public HtmlElementTypeEnum getRow() throws ComException;
	public IDocumentDispatch getColumn() throws ComException;
	public VariantBool isChecked() throws ComException;
	public void setVisible(VariantBool isVisible) throws ComException;
	/**
	 * Takes a BStr, but getStyle returns an IApplicationDispatch, so a style read cannot be passed
	 * straight back.
	 */
	public void setStyle(BStr style) throws ComException;;
	/**
	 * Looks up a cell by one CellPosition value rather than by separate row and column numbers.
	 */
	public TableCell getCell(CellPosition cell) throws ComException;
	public IApplicationDispatch getStyle() throws ComException;
	public void setEnabled(VariantBool isEnabled) throws ComException;
	public void setLeft(Date newLeft) throws ComException;
	public void setBounds(BoundsInfo data) throws ComException;
	public IDispatch getParent() throws ComException;
	public VariantBool isVisible() throws ComException;
	public Date getDate() throws ComException;
	public void setDate(Date date) throws ComException;
	
}
