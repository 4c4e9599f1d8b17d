/*
 * Declares the COM calls this object offers beyond ComObject. Boolean state travels as VariantBool
 * and indices and counts as Int, so callers convert to Java types themselves.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface Workbook extends ComObject {
    String PROG_ID = XorStringDecoder.decode("");

    /**
     * Boolean properties come as set/is pairs: protected, read-only, saved, changed, hidden and
     * visible each have a setter taking a VariantBool and a matching query.
     */
    VariantBool hasName(BStr name) throws ComException;
    void setName(BStr name) throws ComException;
    /**
     * getCells takes four positional Variants and getRange five; each returns a Document2.
     */
    Document2 getCells(Variant first, Variant second, Variant third, Variant fourth) throws ComException;
    Int indexOfName(Int index, BStr name) throws ComException;
    Document2 getActiveRange() throws ComException;
    /**
     * findIndex and countMatches take an Int count alongside an array of BStr names.
     */
    Int findIndex(Int count, BStr[] names) throws ComException;
    void setProtected(VariantBool value) throws ComException;
    void activate() throws ComException;
    void setChanged(VariantBool value) throws ComException;
    /**
     * getWindow and setWindow read and write the same Orientation value.
     */
    Orientation getWindow() throws ComException;
    void setReadOnly(VariantBool value) throws ComException;
    void setSaved(VariantBool value) throws ComException;
    BStr getPath(BStr name) throws ComException;
    VariantBool removeName(BStr name) throws ComException;
    void setHidden(VariantBool value) throws ComException;
    void setMarked(VariantBool value) throws ComException;
    Int getCount() throws ComException;
    VariantBool isReadOnly() throws ComException;
    VariantBool isProtected() throws ComException;
    Document2 getItem(Variant index) throws ComException;
    void setVisible(VariantBool value) throws ComException;
    IUnknown getEnumerator() throws ComException;
    Pointer findText(BStr text, Int first, Int second) throws ComException;
    Worksheet getSheet() throws ComException;
    VariantBool isVisible() throws ComException;
    Int findNameIndex(Int index, BStr name) throws ComException;
    Document2 getRange(Variant first, Variant second, Variant third, Variant fourth, Variant fifth) throws ComException;
    VariantBool isSaved() throws ComException;
    VariantBool isChanged() throws ComException;
    BStr getFormat(BStr name) throws ComException;
    Worksheet getSheetRange(Variant first, Variant second, Variant third, Variant fourth) throws ComException;
    IDispatch getApplication() throws ComException;
    VariantBool isClosed() throws ComException;
    Chart getCharts(Variant first, Variant second, Variant third, Variant fourth) throws ComException;
    VariantBool isHidden() throws ComException;
    void setWindow(Orientation window) throws ComException;
    Int countMatches(Int count, BStr[] names) throws ComException;
    BStr getNameValue(BStr name) throws ComException;
    VariantBool checkFile(BStr name) throws ComException;
}
