/*
 * Declares a COM dispatch interface whose Row members can be read in three ways: by Variant, by
 * BStr name or by RowReference. Rows are written singly or as an array. getCount returns an Int32,
 * and every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface SelectionDispatch4 extends IDispatch
{

    public abstract Window2 getWindow()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract Sheet getSheet()
        throws ComException;

    public abstract Format getFormat()
        throws ComException;

    /**
     * Accepts a Variant key; getRowByName and getRowByReference below are the typed alternatives.
     */
    public abstract Row getRow(Variant variant)
        throws ComException;

    public abstract IDispatch getDispatch()
        throws ComException;

    /**
     * Takes an array of Row, whereas setRow below takes a single Row.
     */
    public abstract void setRows(Row arow[])
        throws ComException;

    public abstract void setRow(Row row)
        throws ComException;

    public abstract Row getRowByName(BStr bstr)
        throws ComException;

    public abstract Row getRowByReference(RowReference rowreference)
        throws ComException;

    public static final String programId = XorStringDecoder.decode("");

}
