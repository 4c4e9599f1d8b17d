/*
 * Declares automation calls on a paragraph object. Text and style names are BStr values, alignment
 * uses ParagraphAlignment, outline level and indent are Int32, and spacing is a Date. Tab stops
 * are passed one at a time or as an IChartDispatch array. Borders, shading, range, format and
 * frames come back as other dispatch wrappers, and each call declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ParagraphDispatch extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    TabStops getTabStops() throws ComException;

    BStr getStyleName() throws ComException;

    ParagraphAlignment getAlignment() throws ComException;

    /**
     * Pairs with getAlignment, and both use the ParagraphAlignment type.
     */
    void setAlignment(ParagraphAlignment v) throws ComException;

    VariantBool isKeepTogether() throws ComException;

    Date getSpaceAfter() throws ComException;

    /**
     * Declared with a void result, so the call returns nothing to the caller.
     */
    void getNext() throws ComException;

    BStr getText() throws ComException;

    VariantBool isWidowControl() throws ComException;

    void setSpaceAfterDate(Date v) throws ComException;

    void setText(BStr v) throws ComException;

    /**
     * Takes the tab stops as an array, while addTabStop takes one element of the same type.
     */
    void setTabStopsArray(IChartDispatch[] t) throws ComException;

    void addTabStop(IChartDispatch t) throws ComException;

    IDateDispatch getBorders() throws ComException;

    BStr getStyleAlias() throws ComException;

    IDispatch getParentDispatch() throws ComException;

    OrientationEnum2 getShading() throws ComException;

    /**
     * Pairs with getOutlineLevel, with the level carried as an Int32.
     */
    void setOutlineLevel(Int32 v) throws ComException;

    ApplicationDispatch5 getRange() throws ComException;

    /**
     * Parameterised form of getLineText that takes a Date, an Int32 and a Variant of options.
     */
    BStr getLineTextAt(Date date, Int32 value, Variant options) throws ComException;

    Int32 getOutlineLevel() throws ComException;

    IChartDispatch getTabStop() throws ComException;

    IApplicationDispatch getFormat() throws ComException;

    HtmlElementTypeEnum getFrames() throws ComException;

    Int32 getIndent() throws ComException;

    BStr getLineText() throws ComException;
}
