/*
 * Declares automation calls on a section object. Text properties such as title, header, footer and
 * format are BStr values, and positions and sizes are Int32. Start and end moments are Date
 * values, and flags are VariantBool. Actions include insert, append, delete, select, reset and
 * printing. Related parts such as headers, footers, page setup, columns and tables come back as
 * other dispatch wrappers, and every method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.TaskDetails;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface SectionDispatch extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    /**
     * Takes an array of RecipientEntry, while printRange at the end takes a single one; both
     * return a plain IDispatch.
     */
    IDispatch printSection(RecipientEntry[] v) throws ComException;

    /**
     * Takes an Int32, while getStartDate and getEndDate report their values as Date.
     */
    void setStart(Int32 v) throws ComException;

    BStr getHeaderText() throws ComException;

    AlignTypeEnum getHeaders() throws ComException;

    BStr getTitle() throws ComException;

    /**
     * Pairs with setHeaderText for the header; the footer text is given as a BStr.
     */
    void setFooterText(BStr v) throws ComException;

    void setIndex(Int32 v) throws ComException;

    Folder2 getPageSetup() throws ComException;

    Int32 getIndex() throws ComException;

    IDispatch getNext() throws ComException;

    BStr getName() throws ComException;

    PrintModeEnum getRange() throws ComException;

    TaskDetails getDate() throws ComException;

    IApplicationDispatch getFooters() throws ComException;

    void delete() throws ComException;

    void setHeaderText(BStr v) throws ComException;

    HtmlElementTypeEnum getColumns() throws ComException;

    BStr getText() throws ComException;

    void setWindowState(PrintModeEnum x) throws ComException;

    /**
     * Takes a Variant, while getFormat returns a BStr.
     */
    void setFormat(Variant v) throws ComException;

    Date getStartDate() throws ComException;

    IDateDispatch getFirst() throws ComException;

    IDispatch getOwner() throws ComException;

    Page getSettings() throws ComException;

    Int32 getCount() throws ComException;

    /**
     * Inserts text given as a BStr, with extra arguments in a Variant; append takes only the text.
     */
    void insert(BStr text, Variant args) throws ComException;

    void append(BStr text) throws ComException;

    Int32 getLength() throws ComException;

    VariantBool isLocked() throws ComException;

    VariantBool isVisible() throws ComException;

    Date getEndDate() throws ComException;

    /**
     * Pairs with getLength, both as Int32.
     */
    void setLength(Int32 v) throws ComException;

    void select() throws ComException;

    ItemList getPrevious() throws ComException;

    VariantBool isBold() throws ComException;

    void setProtection(ItemFlags v) throws ComException;

    BStr getFormat() throws ComException;

    void setColumns(Int32 v) throws ComException;

    Rules getTableStyle() throws ComException;

    ApplicationDispatch5 getTables() throws ComException;

    Int32 getRows() throws ComException;

    Int32 getCharacters() throws ComException;

    /**
     * Takes an AlignTypeEnum, whose constants range from 0 to 4; getHeaders returns the same type.
     */
    void setAlignment(AlignTypeEnum align) throws ComException;

    void reset() throws ComException;

    IDispatch printRange(RecipientEntry args) throws ComException;
}
