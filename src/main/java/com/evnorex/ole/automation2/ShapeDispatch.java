/*
 * Declares automation calls on a drawing shape. Fill, line, text frame and parent group come back
 * as dispatch wrappers. Locked, hidden and rotated each have a VariantBool getter and setter, and
 * the z-order is read and written as an Int32. Wrap settings use the WrapFormat type, and every
 * method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ShapeDispatch extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");

    IApplicationDispatch getFillFormat() throws ComException;

    VariantBool isLocked() throws ComException;

    /**
     * Takes a VariantBool like the other flag setters of this interface.
     */
    void setVisibleFlag(VariantBool v) throws ComException;

    HtmlElementTypeEnum getLineFormat() throws ComException;

    void setAltText(BStr b) throws ComException;

    VariantBool isHidden() throws ComException;

    BStr getTitleText() throws ComException;

    ApplicationDispatch5 getTextFrame() throws ComException;

    IDispatch getParentGroup() throws ComException;

    void setLocked(VariantBool v) throws ComException;

    VariantBool isFlipped() throws ComException;

    void setHidden(VariantBool v) throws ComException;

    /**
     * Pairs with getZOrder, and both use an Int32.
     */
    void setZOrder(Int32 intParameter) throws ComException;

    Int32 getZOrder() throws ComException;

    /**
     * Returns the same WrapFormat type that setWrapFormat accepts.
     */
    WrapFormat getShadow() throws ComException;

    void setRotated(VariantBool v) throws ComException;

    void setWrapFormat(WrapFormat c) throws ComException;

    VariantBool isRotated() throws ComException;
}
