/*
 * Declares an IDispatch-based COM interface with VariantBool flags for sorted, resolved and valid
 * state, a count, an add method returning an untyped IDispatch, and getters for parent wrappers;
 * each method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Recipients extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    VariantBool isSorted() throws ComException;
    
    IDocumentDispatch getItem() throws ComException;
    
    VariantBool isResolved() throws ComException;
    
    /**
     * Sort order is set as an Int32, while the sorted flag is a separate VariantBool set through
     * setSorted.
     */
    void setSortOrder(final Int32 pPropertyValue) throws ComException;
    
    void setSorted(final VariantBool pPropertyValue) throws ComException;
    
    VariantBool isValid() throws ComException;
    
    IApplicationDispatch getApplication() throws ComException;
    
    ApplicationDispatch5 getSession() throws ComException;
    
    HtmlElementTypeEnum getContainer() throws ComException;
    
    void setResolved(final VariantBool pPropertyValue) throws ComException;
    
    IDispatch add() throws ComException;
    
    Int32 getCount() throws ComException;
    
    BStr getTypeName() throws ComException;
    
}
