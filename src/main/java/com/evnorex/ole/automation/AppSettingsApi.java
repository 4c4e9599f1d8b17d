/*
 * Declares COM automation calls layered on WindowApi that exchange JNIWrapper types such as
 * VariantBool and BStr, and any call may fail with ComException; the three setters take the same
 * types that isVisible, isFullScreen and getPane return.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface AppSettingsApi extends WindowApi {
    /**
     * Implicitly public, static and final, and computed once by XorStringDecoder when the
     * interface is initialized.
     */
    String INTERFACE_NAME = XorStringDecoder.decode("");

    VariantBool isVisible() throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    void activate() throws ComException;

    VariantBool isSaved() throws ComException;

    ItemDispatch3 getWindow() throws ComException;

    ParentItem getPane() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void close() throws ComException;

    ListDispatch getListDispatch() throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isFullScreen() throws ComException;

    void setFullScreen(VariantBool fullScreen) throws ComException;

    void setPane(ParentItem pane) throws ComException;
}
