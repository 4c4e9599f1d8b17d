/*
 * Declares an automation interface over IDispatch that exposes a count, getItem and add keyed by
 * Variant, find and getChild keyed by BStr, and links to owner, window, application and selection
 * objects. getChild returns ItemCollection itself, so nested levels are reached with the same
 * calls.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ItemCollection extends IDispatch
{
    public static final String ProgId = XorStringDecoder.decode("");
    
    ApplicationDispatch5 getApplication() throws ComException;
    
    Int32 getCount() throws ComException;
    
    /**
     * Writes an Int32 of the same type getCount returns.
     */
    void setCount(final Int32 int32) throws ComException;
    
    /**
     * The key is a Variant, so the caller chooses which variant type to send; the result is an
     * untyped IDispatch.
     */
    IDispatch getItem(final Variant variant) throws ComException;
    
    IApplicationDispatch getFileNamed() throws ComException;
    
    IDispatch getWorksheet() throws ComException;
    
    IDispatch find(final BStr bStr) throws ComException;
    
    ItemCollection getChild(final BStr bStr) throws ComException;
    
    IDispatch getOwner() throws ComException;
    
    IDispatch getBook() throws ComException;
    
    Window2 getWindow() throws ComException;
    
    IDispatch add(final Variant variant) throws ComException;
    
    IDispatch getSelection() throws ComException;
    
    IUnknown getUnknownRef() throws ComException;
    
    IDispatch getCurrent() throws ComException;
    
    void clear() throws ComException;
    
    void setName(final BStr bStr) throws ComException;
    
    IDispatch getActive() throws ComException;
    
    /**
     * Takes a BStr key and a Variant value; this interface declares no matching getter.
     */
    void setProperty(final BStr bStr, final Variant variant) throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    void setVisible(final VariantBool b) throws ComException;
}
