/*
 * Declares a COM dispatch interface whose methods exchange BStr text, Int32 numbers and
 * VariantBool flags, with FontFace and ComEnumFour used for compound values. Every method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface FontApi extends com.jniwrapper.win32.automation.IDispatch
{

    /**
     * Identifier string, decoded once when the interface is initialized.
     */
    final static String idString = unnamed.XorStringDecoder
            .decode("");

    public void setFontName(BStr param1) throws ComException;

    public BStr getFontStyle() throws ComException;

    /**
     * setFontSize takes a FontFace, the same type getFontFace returns, while addFontSize takes an
     * Int32.
     */
    public void setFontSize(FontFace param1) throws ComException;

    public void addFontFamily(BStr param1) throws ComException;

    public Int32 getFontWeight() throws ComException;

    public VariantBool isItalic() throws ComException;

    public ComEnumFour getFontColor() throws ComException;

    public BStr getFontCharset() throws ComException;

    /**
     * setFontEffects accepts the same ComEnumFour type that getFontColor returns.
     */
    public void setFontEffects(ComEnumFour param1) throws ComException;

    public void setFontText(BStr param1) throws ComException;

    public void setFontStretch(Int32 param1) throws ComException;

    public FontFace getFontFace() throws ComException;

    public void setBold(VariantBool param1) throws ComException;

    public void addFontSize(Int32 param1) throws ComException;

    public Int32 getFontScale() throws ComException;

    public BStr getFontIdentifier() throws ComException;

    public void setFontIndex(Int32 param1) throws ComException;

    public Int32 getFontCount() throws ComException;
}
