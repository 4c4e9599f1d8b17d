/*
 * Declares a COM automation interface for one object, with property getters and setters plus the
 * actions refresh and activate; every call can fail with ComException. Its getters link to
 * neighbouring wrappers: getRange yields IRangeDispatch, getDates IDateDispatch, getApplication
 * IApplicationDispatch, and getChart returns IChartDispatch itself. IRangeDispatch declares many
 * of the same methods with identical signatures, among them formatValue, setRange, setUnknown and
 * setUnknowns.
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

public interface IChartDispatch extends IDispatch {
    /**
     * Interface constant decoded once when the interface initializes, implicitly public, static
     * and final.
     */
    String interfaceId = XorStringDecoder.decode("");

    BordersDispatch getBorders() throws ComException;

    BStr getFormula() throws ComException;

    HtmlElementTypeEnum getElementType() throws ComException;

    BStr getCaption() throws ComException;

    void refresh() throws ComException;

    TextFrame getTextFrame() throws ComException;

    void setUnknown(IUnknown unknown) throws ComException;

    void setName(BStr name) throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    FormatEnumeration getFormatEnum() throws ComException;

    void activate() throws ComException;

    IDateDispatch getDates() throws ComException;

    void setFormula(BStr formula) throws ComException;

    void setValue(Variant value) throws ComException;

    /**
     * Same signature as IRangeDispatch.formatValue: a COM Date, an Int32 and a Variant go in and a
     * BStr comes out.
     */
    BStr formatValue(Date date, Int32 param2, Variant param3) throws ComException;

    ApplicationDispatch3 getSeries() throws ComException;

    IRangeDispatch getRange() throws ComException;

    BStr getLabel() throws ComException;

    /**
     * Array counterpart of setUnknown, paired with the single-value getUnknown.
     */
    void setUnknowns(IUnknown[] unknowns) throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    /**
     * Row and column both arrive as Variants, matching IRangeDispatch.setRange.
     */
    void setRange(Variant row, Variant column) throws ComException;

    BStr getTitle() throws ComException;

    IDispatch getDispatch() throws ComException;

    void setText(BStr text) throws ComException;

    IUnknown getUnknown() throws ComException;

    FilterDispatch getFilter() throws ComException;

    IChartDispatch getChart() throws ComException;
}
