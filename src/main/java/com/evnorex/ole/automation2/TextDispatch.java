/*
 * Declares a text-level IDispatch interface over COM, with failures reported as ComException.
 * Besides get/set pairs for value, width, length, count and alignment, it manages
 * IDocumentDispatch ranges through single and array adds, removals, setters and containment
 * checks. It can also export, select, deselect, activate and refresh.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.automation.ole.api.Workbook;
import unnamed.XorStringDecoder;

public interface TextDispatch extends IDispatch  {

	public static final String interfaceId = XorStringDecoder.decode("");

	/**
	 * The first parameter is named VbSaveAs but is typed ExportMode, the same type isExportable
	 * checks.
	 */
	public void exportTo(ExportMode VbSaveAs, VariantBool visible) throws ComException;

	public ItemDispatch getChild() throws ComException;

	public Workbook getWorkbook() throws ComException;

	/**
	 * setRanges and setRangeItems both take IDocumentDispatch arrays; removeRanges and containsAll
	 * take the same shape.
	 */
	public void setRanges(IDocumentDispatch[] ranges) throws ComException;

	public TextAlignment getAlignment() throws ComException;

	public void removeRanges(IDocumentDispatch[] ranges) throws ComException;

	public Range2 getFormat() throws ComException;

	public void activate() throws ComException;

	public ApplicationDispatch5 getFont() throws ComException;

	public HtmlElementTypeEnum getSettings() throws ComException;

	public void setValue(Variant value) throws ComException;

	public void setAlignment(TextAlignment align) throws ComException;

	public void setRange(IDocumentDispatch range) throws ComException;

	public IDocumentDispatch getItem() throws ComException;

	public Int32 getWidth() throws ComException;

	/**
	 * Returns a TextHeight, but setHeight takes an Int32, so a height read cannot be written back
	 * directly.
	 */
	public TextHeight getHeight() throws ComException;

	public BStr getName() throws ComException;

	public void setWidth(Int32 value) throws ComException;

	public void setRangeItems(IDocumentDispatch[] items) throws ComException;

	public Int32 getLength() throws ComException;

	public void refresh() throws ComException;

	public IApplicationDispatch getShape() throws ComException;

	public IDispatch getOwnerDocument() throws ComException;

	public Variant getValue() throws ComException;

	public Int32 getCount() throws ComException;

	public IDispatch getOwnerApp() throws ComException;

	/**
	 * The array form of contains, answered as one VariantBool.
	 */
	public VariantBool containsAll(IDocumentDispatch[] ranges) throws ComException;

	public void select() throws ComException;

	public void removeRange(IDocumentDispatch range) throws ComException;

	public void setHeight(Int32 value) throws ComException;

	public void setLength(Int32 length) throws ComException;

	/**
	 * Takes a SizeModeEnum as well as the name, while getName returns only the BStr.
	 */
	public void setName(BStr value, SizeModeEnum rangeName) throws ComException;

	public VariantBool isExportable(ExportMode mode) throws ComException;

	public void deselect() throws ComException;

	/**
	 * Takes an Int32, the same type getCount returns.
	 */
	public void setCount(Int32 count) throws ComException;

	public IDispatch getParentObject() throws ComException;

	public VariantBool contains(IDocumentDispatch range) throws ComException;

	public Int32 getPosition() throws ComException;

	public void add(IDocumentDispatch range) throws ComException;

}
