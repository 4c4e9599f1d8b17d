/*
 * Declares a COM automation interface for one object, with setters for text, name, format, formula
 * and value, the actions select and clear, and getters that lead to related wrappers. getRange
 * returns IRangeDispatch itself, getChart an IChartDispatch and getDates an IDateDispatch, while
 * getRows, getColumns, getOwner and getWorksheet all return ApplicationDispatch3. Every call can
 * fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface IRangeDispatch extends IDispatch {
    /**
     * Decoded once when the interface initializes; implicitly public, static and final for every
     * implementer.
     */
    String interfaceId = XorStringDecoder.decode("");

    void select() throws ComException;

    void setName(BStr name) throws ComException;

    void clear() throws ComException;

    BordersDispatch getBorders() throws ComException;

    FormatEnumeration getFormatEnum() throws ComException;

    void setFormat(BStr format) throws ComException;

    BStr getText() throws ComException;

    /**
     * Array counterpart of setUnknown, with the same IUnknown element type.
     */
    void setUnknowns(IUnknown[] unknowns) throws ComException;

    BStr getComment() throws ComException;

    IDispatch getDispatch() throws ComException;

    /**
     * Takes row and column as Variants, the same pair IChartDispatch.setRange takes.
     */
    void setRange(Variant row, Variant column) throws ComException;

    void setValue(Variant value) throws ComException;

    ApplicationDispatch3 getColumns() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    void setUnknown(IUnknown unknown) throws ComException;

    BStr getAddress() throws ComException;

    /**
     * Same parameters and result as IChartDispatch.formatValue: Date, Int32 and Variant in, BStr
     * out.
     */
    BStr formatValue(Date date, Int32 param2, Variant param3) throws ComException;

    HtmlElementTypeEnum getElementType() throws ComException;

    FilterDispatch getFilter() throws ComException;

    BStr getFormula() throws ComException;

    TextFrame getTextFrame() throws ComException;

    ApplicationDispatch3 getRows() throws ComException;

    BStr getNote() throws ComException;

    IChartDispatch getChart() throws ComException;

    BStr getSheetName() throws ComException;

    /**
     * Writes the formula as a BStr, the same type that getFormula returns.
     */
    void setFormula(BStr formula) throws ComException;

    BStr getLabel() throws ComException;

    void setText(BStr text) throws ComException;

    ApplicationDispatch3 getOwner() throws ComException;

    IRangeDispatch getRange() throws ComException;

    IUnknown getUnknown() throws ComException;

    IDateDispatch getDates() throws ComException;

    ApplicationDispatch3 getWorksheet() throws ComException;
}
