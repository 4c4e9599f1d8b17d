/*
 * Declares a COM automation interface on IDispatch whose getters return a BStr or further wrappers
 * from this package and whose setters take a BStr or an AccountSettings; every method declares
 * ComException, so any property access can fail in the COM call.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Account extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    Table getTable() throws ComException;
    
    HtmlElementTypeEnum getWindow() throws ComException;
    
    BStr getDisplayName() throws ComException;
    
    void setAddress(final BStr pPropertyValue) throws ComException;
    
    AccountSettings getSettings() throws ComException;
    
    void setSettings(final AccountSettings pPropertyValue) throws ComException;
    
    ApplicationDispatch5 getSession() throws ComException;
    
    IApplicationDispatch getType() throws ComException;
    
    IDispatch getParent() throws ComException;
    
}
