/*
 * Declares the dispatch interface for a worksheet. It covers index, name, visibility, protection
 * and selection state, plus cell, range, font, border and interior accessors. It also has formula
 * and named-value setters and copy and activate actions. Values travel as jniwrapper types or as
 * dispatch and constant types from this package and the office types package, and every method may
 * throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;

public interface WorksheetDispatch extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    /**
     * Pairs with getIndex, which returns the same Int32 type; getIndexValue is declared
     * separately.
     */
    void setIndex(Int32 index) throws ComException;

    void setColors(DispatchConstants[] color) throws ComException;

    BStr getCodeName() throws ComException;

    Int32 getIndex() throws ComException;

    void activate() throws ComException;

    void setFormat(SheetFormat windowState) throws ComException;

    SheetFormat getCells() throws ComException;

    void setValue(Variant value) throws ComException;

    /**
     * Takes the same AlignmentEnumeration type that getPageSetup returns.
     */
    void setPageSetup(AlignmentEnumeration printZoom) throws ComException;

    VariantBool isProtected(Int32 password) throws ComException;

    void setVisible(Int32 pivotTable) throws ComException;

    void copy() throws ComException;

    AlignmentEnumeration getPageSetup() throws ComException;

    void setHyperlinks(Default pasteSpecialParams) throws ComException;

    void setTabOrder(Int32 printErrors) throws ComException;

    /**
     * getBorder and setBorder both use UInt32Param, as do getInterior and setBorders, so a value
     * read from one of these getters has the type the setters accept.
     */
    UInt32Param getBorder() throws ComException;

    void setEnableCalculation(VariantBool scrollArea) throws ComException;

    DispatchConstantsAlt getRange() throws ComException;

    void setBorder(UInt32Param cfi) throws ComException;

    void setBorders(UInt32Param printOrientation) throws ComException;

    /**
     * Sets protection from two values at once, an Int32 and a VariantBool, in that order.
     */
    void setProtection(Int32 type, VariantBool left) throws ComException;

    TabSetting getTab() throws ComException;

    Int32 getLeft() throws ComException;

    void setAutoFilter(VariantBool hasLegend) throws ComException;

    UInt32Param getInterior() throws ComException;

    VariantBool isSelected() throws ComException;

    DispatchConstants getFont() throws ComException;

    SaveOption getComments() throws ComException;

    BStr getCellText(Int32 name) throws ComException;

    void setChartObjects(SaveOption plotOn) throws ComException;

    void setLinks(TabSetting isTab) throws ComException;

    void setColor(DispatchConstants color) throws ComException;

    void setCellFormula(Int32 vertAlign, BStr fmla) throws ComException;

    /**
     * Takes a BStr key and a Variant value together in one call.
     */
    void setNamedValue(BStr pivotCell, Variant pivotCellValue) throws ComException;

    Default getDisplay() throws ComException;

    Variant getTop() throws ComException;

    VariantBool isVisible() throws ComException;

    void setName(BStr nSheetName) throws ComException;

    Int32 getIndexValue() throws ComException;
}
