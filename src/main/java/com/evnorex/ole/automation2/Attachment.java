/*
 * Declares an IDispatch-based COM interface whose getters return a BStr, a Variant or other
 * wrappers from this package, with setters for display name and value; every method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Attachment extends IDispatch {
    
    /**
     * Computed once at interface initialization; interface fields are implicitly public static
     * final.
     */
    String script = XorStringDecoder.decode("");
    
    void setDisplayName(final BStr pPropertyValue) throws ComException;
    
    IApplicationDispatch getRecipient() throws ComException;
    
    void setValue(final Variant pPropertyValue) throws ComException;
    
    ApplicationDispatch5 getType() throws ComException;
    
    Variant getValue() throws ComException;
    
    HtmlElementTypeEnum getAttachmentsList() throws ComException;
    
    IDispatch getParentItem() throws ComException;
    
    BStr getFileName() throws ComException;
    
}
