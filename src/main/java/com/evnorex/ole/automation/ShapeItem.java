/*
 * Declares a COM dispatch interface for stepping through shape items. An item can be reached by
 * Int32 position through getItem or getAt, by BStr through findItem, or through getNext. The
 * interface also has accessors for the parent, owner, source, application and document.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ShapeItem extends IDispatch
{
    String IID = XorStringDecoder.decode("");

    IDispatch getSource() throws ComException;
    
    IDispatch getApplication() throws ComException;
    
    /**
     * Takes the type as a BStr and three Variant arguments, and returns the opened item as a
     * ShapeObject.
     */
    ShapeObject openFile(BStr pType, Variant pCookieState, Variant pObjective, Variant pUrl) throws ComException;
    
    ComDocumentApi getNext() throws ComException;
    
    IUnknown getOwner() throws ComException;
    
    /**
     * Returns a COM VariantBool rather than a Java boolean.
     */
    VariantBool isVisible() throws ComException;
    
    IDispatch getDocument() throws ComException;
    
    ShapeObject findItem(BStr pVal) throws ComException;
    
    Int32 getCount() throws ComException;
    
    /**
     * Writes the same Int32 count that getCount reads.
     */
    void setCount(Int32 n) throws ComException;
    
    IUnknown getParent() throws ComException;
    
    Int32 getIndex() throws ComException;
    
    ShapeObject getItem(Int32 pval) throws ComException;
    
    ShapeObject getAt(Int32 index) throws ComException;
    
}
