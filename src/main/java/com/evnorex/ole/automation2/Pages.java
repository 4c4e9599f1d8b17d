/*
 * Declares an IDispatch-based COM interface with a count, an indexed lookup that takes a Variant
 * and returns a PresentationDispatch, and a current entry read as a PresentationDispatch but set
 * by Int32; each method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Pages extends IDispatch {
    
    String script = XorStringDecoder.decode("");
    
    IDispatch getPage() throws ComException;
    
    HtmlElementTypeEnum getWindow() throws ComException;
    
    Int32 getCount() throws ComException;
    
    IApplicationDispatch getApplication() throws ComException;
    
    PresentationDispatch getPageByIndex(final Variant index) throws ComException;
    
    void setCurrent(final Int32 pPropertyValue) throws ComException;
    
    PresentationDispatch getCurrent() throws ComException;
    
    ApplicationDispatch5 getParentApp() throws ComException;
    
}
