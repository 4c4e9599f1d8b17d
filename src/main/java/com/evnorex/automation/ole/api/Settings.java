/*
 * Declares a COM interface over ComObject made mostly of VariantBool flag getters and setters,
 * plus a few calls that take many arguments. It ties to other types in this package: getFileFormat
 * returns a FileFormat, getSheet returns a Sheet, and exportTo takes State and Result
 * enumerations. Each method declares ComException.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Settings extends ComObject
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    public void setAutoFormat(VariantBool autoFormat) throws ComException;

    public VariantBool isPrintable() throws ComException;

    public VariantBool isVisibleOnScreen() throws ComException;

    /**
     * Takes the same ObjectTypeEnum type that getHyperlinkTarget returns.
     */
    public void setHyperlink(ObjectTypeEnum anchor) throws ComException;

    public VariantBool isEnabled() throws ComException;

    public void applyOption(Int32 option, VariantBool init, Variant upper) throws ComException;

    public void moveTo(Int x, Int y) throws ComException;

    public void setBold(VariantBool prop) throws ComException;

    public BStr getFileName() throws ComException;

    public void setItalic(VariantBool prop) throws ComException;

    public BStr getPrefix() throws ComException;

    public VariantBool isUnderlined() throws ComException;

    public void setColumn(Int prop) throws ComException;

    public void setHidden(VariantBool prop) throws ComException;

    public void setStrikethrough(VariantBool prop) throws ComException;

    public VariantBool isSmallCaps() throws ComException;

    public VariantBool isAllCaps() throws ComException;

    public VariantBool isHighlighted() throws ComException;

    public VariantBool isOutlined() throws ComException;

    public void collapse() throws ComException;

    public BStr getDisplayText() throws ComException;

    /**
     * Returns a FileFormat wrapper, whose constants run from 0 to 11.
     */
    public FileFormat getFileFormat() throws ComException;

    public void setLocked(VariantBool prop) throws ComException;

    /**
     * Takes both State and Result wrappers, which are built from their int constants; for example,
     * new Result(Result.RESULT_MINUS_1) passes -1. Result's constants run from -1 to 4 and State's
     * from 0 to 6. The method also takes StateEnum and ResultEnum arguments, which are separate
     * types from State and Result.
     */
    public Int exportTo(
        BStr lines, BStr endCol, State boundingBox, StateEnum range, ResultEnum blob, Result idx, VariantBool depth)
            throws ComException;

    public VariantBool isRemovable() throws ComException;

    public Int getSize() throws ComException;

    public void setCompact(VariantBool prop) throws ComException;

    public void setRepeat(VariantBool prop) throws ComException;

    /**
     * Takes nine positional arguments in this order: one VariantBool, one BStr, one Int32 and six
     * Variants. It returns an Int32.
     */
    public Int32 runMacro(
        VariantBool application, BStr wBook, Int32 endColumn, Variant endRow, Variant in, Variant format, Variant out,
        Variant extInfo, Variant macro1) throws ComException;

    public void setEmbedded(VariantBool prop) throws ComException;

    public IDispatch getApplication() throws ComException;

    public VariantBool isNested() throws ComException;

    public void resize(Int index) throws ComException;

    public void setSorted(VariantBool prop) throws ComException;

    public void setMerged(VariantBool flag) throws ComException;

    public void setMarked(VariantBool prop) throws ComException;

    public void setComment(BStr prop) throws ComException;

    public void setTracked(VariantBool prop) throws ComException;

    public void reset() throws ComException;

    public void setPinned(VariantBool prop) throws ComException;

    public ObjectTypeEnum getHyperlinkTarget() throws ComException;

    public VariantBool isPrinted() throws ComException;

    public VariantBool isFrozen() throws ComException;

    public Int getOffset() throws ComException;

    public VariantBool isSelected() throws ComException;

    public Sheet getSheet() throws ComException;

    /**
     * The middle argument is a Picture2 rather than a wrapper primitive, so a Picture2 object must
     * be supplied between the Int32 and the Variant.
     */
    public void insertPicture(Int32 pPicdisp, Picture2 Index, Variant bstrName) throws ComException;

    public VariantBool isBulleted() throws ComException;

    public VariantBool isCollapsed() throws ComException;

    public void setUnderlineWords(VariantBool prop) throws ComException;
}
