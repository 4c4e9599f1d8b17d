/*
 * Declares a COM dispatch interface, built on IDispatch, whose methods take and return JNIWrapper
 * wrapper types (Int32, BStr, Variant, IDispatch) rather than Java primitives, and every method
 * declares ComException. Base extends it and Document2 extends Base, so both carry every method
 * declared here. The interface fixes only the type and position of each argument, so callers must
 * match them exactly.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Collection2 extends IDispatch
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    public Variant getResult() throws ComException;

    /**
     * sortRange, copyRange, pasteRange and moveRange each take one Int32[] argument. It is the
     * first argument here and sits at a different position in each of the others, so an array must
     * be passed in that slot.
     */
    public void sortRange(Int32[] startField, Int32 firstCol, Int32 firstRow, Int32 lastCol, Variant lastRow) throws ComException;

    public Int32 countMatches(BStr[] flag, Variant extra) throws ComException;

    public void setText(Variant name, BStr cur) throws ComException;

    public BStr getTextAt(Variant index) throws ComException;

    public Int32 getRowCount() throws ComException;

    public void clearAt(Variant item) throws ComException;

    public void setCellAt(Int32 index, Variant pVal) throws ComException;

    public BStr getColumnName(Variant ref) throws ComException;

    public Variant getCell(Int32 row, Int32 col) throws ComException;

    public BStr getFormula(Variant val) throws ComException;

    public Variant evaluate(Variant formula) throws ComException;

    public void fillRange(Int32 startRow, Int32 startCol, Int32 endRow, Int32 endCol, Variant source) throws ComException;

    public void copyRange(Int32 targetCol, Int32 targetRow, Int32 sourceStartRow, Int32[] sourceStartCol, Variant sourceCols)
        throws ComException;

    public void pasteRange(Int32 targetCol, Int32 targetRow, Int32[] sourceStartRow, Int32 sourceCols, Variant rows)
        throws ComException;

    public BStr getNote(Variant oFigure) throws ComException;

    /**
     * Returns a plain IDispatch rather than a typed interface, as getChild does. Only IDispatch
     * members can be reached directly on the result.
     */
    public IDispatch getOwner() throws ComException;

    public IDispatch getChild(Variant index) throws ComException;

    public void setNameOf(Variant name, BStr pVal) throws ComException;

    public Int32 indexOf(BStr name, Variant range) throws ComException;

    public Variant getItem(Int32 index, Variant start) throws ComException;

    public BStr getLabel(Variant x) throws ComException;

    public Variant findItem(Variant value) throws ComException;

    public Variant getDefault() throws ComException;

    public BStr getDisplayName(Variant vWorksheets) throws ComException;

    public void moveRange(Int32 targetCol, Int32[] targetRow, Int32 sourceStartRow, Int32 sourceCols, Variant rows)
        throws ComException;
}
