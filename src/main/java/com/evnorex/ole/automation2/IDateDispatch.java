/*
 * Declares a COM automation interface that reads Variant values by key, by a row and column pair,
 * by name or by an array of keys, and maps one COM Date to another through adjustDate and getDate.
 * Every method returns COM wrapper types and can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface IDateDispatch extends IDispatch {
    /**
     * Implicitly public, static and final, and decoded once when the interface initializes.
     */
    String interfaceId = XorStringDecoder.decode("");

    Variant getItem(Variant entry) throws ComException;

    IDispatch getDispatch() throws ComException;

    Variant getValue(Variant row, Variant column) throws ComException;

    void setText(BStr entry) throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    Variant getByName(BStr entry) throws ComException;

    /**
     * Writes a Variant under a BStr name; getNamed reads by the same kind of key.
     */
    void setNamed(BStr entry, Variant row) throws ComException;

    Variant getItemAt(Variant row) throws ComException;

    /**
     * Takes several keys as an array but returns one Variant, not an array.
     */
    Variant getValues(Variant[] entries) throws ComException;

    Variant getNamed(BStr entry) throws ComException;

    BStr getText(Variant row) throws ComException;

    HtmlElementTypeEnum getElementType() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    Date adjustDate(Date date) throws ComException;

    Date getDate(Date date) throws ComException;
}
