package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

/**
 * Declares a window's COM dispatch interface covering caption, title, name, visibility, maximized
 * and full-screen state, options, arguments, status and location, plus activate. Flags are
 * VariantBool and text is BStr; each method declares ComException.
 */
public interface Window2 extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    BStr getCaption()
        throws ComException;

    BStr getTitle()
        throws ComException;

    /**
     * Returns a ShapeTypeEnum value rather than a dispatch object.
     */
    ShapeTypeEnum getPane()
        throws ComException;

    void setCaption(BStr caption)
        throws ComException;

    /**
     * Visibility is written here and read back through getVisible, both as VariantBool.
     * setMaximized and isMaximized form the same kind of pair.
     */
    void setVisible(VariantBool visible)
        throws ComException;

    /**
     * Arguments are only readable and options only writable; both travel as a Variant.
     */
    Variant getArguments()
        throws ComException;

    VariantBool isFullScreen()
        throws ComException;

    void setTitle(BStr pTitle0)
        throws ComException;

    void activate()
        throws ComException;

    VariantBool isMaximized()
        throws ComException;

    void setOptions(Variant pOptions0)
        throws ComException;

    void setName(BStr pName0)
        throws ComException;

    VariantBool getVisible()
        throws ComException;

    BStr getStatus()
        throws ComException;

    BStr getLocation()
        throws ComException;

    void setMaximized(VariantBool pMaximized0)
        throws ComException;
}
