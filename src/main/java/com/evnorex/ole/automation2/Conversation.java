/*
 * Declares the IDispatch-based COM interface that ApplicationClass5 hands out, with getters
 * returning wrappers, VariantBool or ErrorCode and setters for the active flag and windows; each
 * method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Conversation extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    WindowDispatch4 getWindow() throws ComException;
    
    IDispatch getItems() throws ComException;
    
    IApplicationDispatch getApplication() throws ComException;
    
    VariantBool isActive() throws ComException;
    
    ErrorCode getErrorCode() throws ComException;
    
    /**
     * Takes a whole array of WindowDispatch4 wrappers, unlike setWindow, which sets a single one.
     */
    void setWindows(final WindowDispatch4[] windows) throws ComException;
    
    HtmlElementTypeEnum getContainer() throws ComException;
    
    void setActive(final VariantBool pPropertyValue) throws ComException;
    
    void setWindow(final WindowDispatch4 pPropertyValue) throws ComException;
    
    ApplicationDispatch5 getSession() throws ComException;
    
}
