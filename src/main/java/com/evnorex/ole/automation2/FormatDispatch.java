/*
 * Declares an automation interface over IDispatch whose methods read and write values through
 * jniwrapper types and enumeration wrappers; many getters have a setter of the same type, and
 * every call declares ComException. ProgId and typeTag are strings decoded when the interface is
 * initialized.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface FormatDispatch extends IDispatch
{
    public static final String ProgId = XorStringDecoder.decode("");
    
    IApplicationDispatch getFileNamed() throws ComException;
    
    Window2 getWindow() throws ComException;
    
    Int32 getCount() throws ComException;
    
    IDispatch getParentObject() throws ComException;
    
    /**
     * Returns the FlagTypeEnum wrapper, whose value can be compared with that class's named
     * constants.
     */
    FlagTypeEnum getFlagType() throws ComException;
    
    BorderEnum getBorder() throws ComException;
    
    void setWidth(final Int32 int32) throws ComException;
    
    void setBorder(final BorderEnum borderEnum) throws ComException;
    
    Int32 getWidth() throws ComException;
    
    /**
     * Has no matching getIndex in this interface.
     */
    void setIndex(final Int32 int32) throws ComException;
    
    void setName(final BStr bStr) throws ComException;
    
    ApplicationDispatch5 getApplication() throws ComException;
    
    BStr getText() throws ComException;

    /**
     * setColorList and setColors both take a DispatchConstants array, while getColor returns a
     * single DispatchConstants, not an array.
     */
    void setColorList(DispatchConstants[] param0) throws ComException;

    DispatchConstants getColor() throws ComException;

    VariantBool isUnderline() throws ComException;

    void setSaveOption(SaveOption param0) throws ComException;

    void setText(BStr param0) throws ComException;

    void setItalic(VariantBool param0) throws ComException;

    void setColors(DispatchConstants[] param0) throws ComException;

    void setViewMode(ViewEnum param0) throws ComException;

    void setFontName(BStr param0) throws ComException;

    /**
     * Takes a DispatchConstants, while setFontName takes a BStr; no getter for either is declared
     * here.
     */
    void setFont(DispatchConstants param0) throws ComException;

    void setBackColor(DispatchConstants param0) throws ComException;

    BStr getName() throws ComException;

    SaveOption getSaveOption() throws ComException;

    VariantBool isEnabled() throws ComException;

    DispatchConstantsAlt getDefaults() throws ComException;

    Default getAlignment() throws ComException;

    DispatchConstants getBackColor() throws ComException;

    VariantBool isBold() throws ComException;

    VariantBool isItalic() throws ComException;

    ViewEnum getViewMode() throws ComException;

    BStr getStyleName() throws ComException;

    void setBold(VariantBool param0) throws ComException;

    void setUnderline(VariantBool param0) throws ComException;

    void setVisible(VariantBool param0) throws ComException;

    void setAlignment(Default param0) throws ComException;

    /**
     * Has no public keyword, but interface fields are implicitly public, so it is as visible as
     * ProgId.
     */
    static final String typeTag = XorStringDecoder.decode("");
}
