/*
 * Declares the dispatch interface for a window. It has getters for the active pane and sheet, a
 * pane lookup by BStr name, and getters for the parent, selection, caption, name, title, handle
 * and panes. It also has frozen and visible state checks and an activate call, and all methods may
 * throw ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Settings;
import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface WindowDispatch2 extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    Sheet getActivePane() throws ComException;

    RecipientEntry getPaneByName(BStr index) throws ComException;

    Window2 getActiveSheet() throws ComException;

    IDispatch getParentApp() throws ComException;

    Settings getSelectionRange() throws ComException;

    VariantBool isFrozen() throws ComException;

    Format getCaption() throws ComException;

    BStr getName() throws ComException;

    void activateWindow() throws ComException;

    BStr getTitle() throws ComException;

    VariantBool isVisibleWindow() throws ComException;

    /**
     * The handle comes back as a BStr, not as a number.
     */
    BStr getHandle() throws ComException;

    ViewDispatch2 getPanes() throws ComException;
}
