/*
 * Declares a selection-level IDispatch interface whose calls go through COM and report failure as
 * ComException. It reads window, owner, frame, type, start and end information, and its only
 * writes are setValue and collapse.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface SelectionDispatch5 extends IDispatch
{
	public static final String interfaceId =XorStringDecoder.decode("");
	public IApplicationDispatch getWindow() throws ComException;
	public VariantBool isCollapsed() throws ComException;
	public IDispatch getDocumentFrame() throws ComException;	
	public BStr getType() throws ComException;
	public IDispatch getOwner() throws ComException;
	/**
	 * Returns a single ApplicationDispatch5, not a collection.
	 */
	public ApplicationDispatch5 getChildren() throws ComException;
	public Date getStart() throws ComException;
	/**
	 * Returns an HtmlElementTypeEnum; the Date end comes from getEndPosition instead.
	 */
	public HtmlElementTypeEnum getEnd() throws ComException;
	public Date getEndPosition() throws ComException;
	public void setValue(Variant value) throws ComException;
	public void collapse() throws ComException;
}
