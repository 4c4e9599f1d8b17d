/*
 * Declares a COM automation interface made mostly of paired property accessors. Most setters, such
 * as setPattern, setDate, setMode and setSaveOption, have a getter of the same type, and boolean
 * states use VariantBool with isX readers. getTitle, getOption, isDirty and isOpen have no setter
 * here, while setAutoUpdate, setVisible, setName and setConstants have no getter. close is the
 * only action, and every call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;
import unnamed.XorStringDecoder;

public interface IWorkbookDispatch extends IDispatch {
    /**
     * Decoded once when the interface initializes, and implicitly public, static and final.
     */
    String interfaceId = XorStringDecoder.decode("");

    Date getDate() throws ComException;

    void setPattern(PatternApi pattern) throws ComException;

    void setReadOnly(VariantBool readOnly) throws ComException;

    void setValue(Variant entry) throws ComException;

    /**
     * Format code travels as UInt32Param, the same type that getMode and setMode use.
     */
    void setFormatCode(UInt32Param formatCode) throws ComException;

    BStr getTitle() throws ComException;

    PatternApi getPattern() throws ComException;

    void setConstant(DispatchConstants constants) throws ComException;

    void setDate(Date date) throws ComException;

    VariantBool isSaved() throws ComException;

    Variant getValue() throws ComException;

    /**
     * Returns DispatchConstantsAlt, a type distinct from the DispatchConstants used by setConstant
     * and getConstant.
     */
    DispatchConstantsAlt getOption() throws ComException;

    void setOutline(OutlineFormat outline) throws ComException;

    UInt32Param getMode() throws ComException;

    VariantBool isDirty() throws ComException;

    SaveOption getSaveOption() throws ComException;

    void setAutoUpdate(VariantBool autoUpdate) throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    void close() throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    void setSaved(VariantBool enabled) throws ComException;

    VariantBool isOpen() throws ComException;

    /**
     * Array form of setConstant, while getConstant still returns a single value.
     */
    void setConstants(DispatchConstants[] constants) throws ComException;

    DispatchConstants getConstant() throws ComException;

    void setSaveOption(SaveOption saveOption) throws ComException;

    void setDefault(Default value) throws ComException;

    Default getDefault() throws ComException;

    void setName(BStr entry) throws ComException;

    VariantBool isHidden() throws ComException;

    void setHidden(VariantBool hidden) throws ComException;

    VariantBool isReadOnly() throws ComException;

    OutlineFormat getOutline() throws ComException;

    UInt32Param getFormatCode() throws ComException;

    void setMode(UInt32Param mode) throws ComException;

    VariantBool isEnabled() throws ComException;
}
