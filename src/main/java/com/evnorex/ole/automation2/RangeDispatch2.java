/*
 * Declares the dispatch interface for a cell range: a Variant formula setter and text getter,
 * getters for columns, rows, format, item and parent sheet, a merged-state check and a wrap-text
 * setter. Each method may throw ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface RangeDispatch2 extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    void setFormulaValue(Variant rhs) throws ComException;

    Variant getText() throws ComException;

    Window2 getColumns() throws ComException;

    VariantBool isMerged() throws ComException;

    ErrorCode getRows() throws ComException;

    Format getFormat() throws ComException;

    Sheet getRangeItem() throws ComException;

    void setWrapText(VariantBool state) throws ComException;

    IDispatch getParentSheet() throws ComException;
}
