/*
 * Extends DocumentDispatch3 with text and range calls: setters for text, value, start and length,
 * copies of a TextRange, an Int32-indexed Document2 lookup, a three-string replace, and range
 * application in a given ViewType. Any of these calls can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface TextRangeApi extends DocumentDispatch3 {
    /**
     * Implicitly static and final, and set once by XorStringDecoder.
     */
    String INTERFACE_NAME = XorStringDecoder.decode("");

    void setText(BStr text) throws ComException;

    void setValue(Variant value) throws ComException;

    void setLength(Int32 length) throws ComException;

    TextRange getRange() throws ComException;

    /**
     * Array form of applyRange, which takes a single IDispatch with the same ViewType.
     */
    void applyRanges(IDispatch[] ranges, ViewType viewType) throws ComException;

    void setStart(Int32 start) throws ComException;

    TextRange getRangeCopy() throws ComException;

    Int32 getCount() throws ComException;

    Document2 getItem(Int32 index) throws ComException;

    Int32 getFlags() throws ComException;

    void replaceText(BStr first, BStr second, BStr third) throws ComException;

    void applyRange(IDispatch range, ViewType viewType) throws ComException;

    BStr getTextValue() throws ComException;

    void setTarget(Variant target) throws ComException;
}
