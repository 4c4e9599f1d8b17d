/*
 * Declares a COM dispatch interface for a workbook view, and many of its accessors return
 * DocumentObject wrappers. These cover the window, the active sheet, the selection, the next item,
 * and items looked up by a Variant index or value. The interface also exposes the panes as a
 * DocumentCollection2, the document as a ComDocumentApi, an Int32 count and an activate call.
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

public interface WorkbookView extends IDispatch
{
    String IID = XorStringDecoder.decode("");

    DocumentObject getWindow() throws ComException;
    
    DocumentObject getActiveSheet() throws ComException;
    
    DocumentObject openFile(BStr pType, Variant pCookieState, Variant pObjective, Variant pUrl) throws ComException;
    
    IUnknown getSource() throws ComException;
    
    /**
     * Compares two Variant arguments and reports the result as a COM VariantBool.
     */
    VariantBool compare(Variant pVal, Variant pItem) throws ComException;
    
    DocumentObject getRange(Variant pIndex) throws ComException;
    
    /**
     * Takes the index as an Int32, the same type that getCount uses.
     */
    void setIndex(Int32 value) throws ComException;
    
    IDispatch getApplication() throws ComException;
    
    DocumentObject getItem(Variant pIndex) throws ComException;
    
    DocumentObject getNext() throws ComException;
    
    void activate() throws ComException;
    
    DocumentCollection2 getPanes() throws ComException;
    
    DocumentObject findItem(Variant pVal) throws ComException;
    
    ComDocumentApi getDocument() throws ComException;
    
    DocumentObject getSelection() throws ComException;
    
    Int32 getCount() throws ComException;
    
    IUnknown getOwner() throws ComException;

}
