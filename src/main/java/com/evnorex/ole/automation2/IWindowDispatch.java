/*
 * Declares a COM automation interface that shows or hides an object through setVisible and
 * isVisible and links it to its application, parent, sheet and sheets collection. VariantBool
 * carries the automation boolean in both directions, and each call can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface IWindowDispatch extends IDispatch {
    /**
     * Implicitly public, static and final; decoded once at interface initialization.
     */
    String interfaceId = XorStringDecoder.decode("");

    void setVisible(VariantBool visible) throws ComException;

    VariantBool isVisible() throws ComException;

    IApplicationDispatch getApplication() throws ComException;

    IDispatch getParent() throws ComException;

    ApplicationDispatch5 getSheet() throws ComException;

    ErrorCode getErrorCode() throws ComException;

    HtmlElementTypeEnum getElementType() throws ComException;

    Sheets getSheets() throws ComException;
}
