package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import unnamed.XorStringDecoder;

public interface FormatDispatch extends IDispatch
{
    void setColorList(DispatchConstants[] param0) throws ComException;

    DispatchConstants getColor() throws ComException;

    VariantBool isUnderline() throws ComException;

    void setSaveOption(SaveOption param0) throws ComException;

    void setText(BStr param0) throws ComException;

    void setItalic(VariantBool param0) throws ComException;

    void setColors(DispatchConstants[] param0) throws ComException;

    void setViewMode(ViewEnum param0) throws ComException;

    void setFontName(BStr param0) throws ComException;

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

    static final String typeTag = XorStringDecoder.decode("");
}
