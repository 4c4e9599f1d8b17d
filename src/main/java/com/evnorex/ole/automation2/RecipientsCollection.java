/*
 * Declares an automation interface over IDispatch around Recipients values. add and addAll take
 * one IDocumentDispatch or an array, getRecipients looks a value up by a Variant key, and the two
 * setters take a single Recipients or an array.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface RecipientsCollection extends IDispatch
{
    public static final String ProgId = XorStringDecoder.decode("");
    
    void setRecipients(final Recipients recipients) throws ComException;
    
    Window2 getID() throws ComException;
    
    Int32 getCount() throws ComException;
    
    IDispatch getParentObject() throws ComException;
    
    Recipients addAll(final IDocumentDispatch[] array) throws ComException;
    
    ApplicationDispatch5 getApplication() throws ComException;
    
    IApplicationDispatch getTag() throws ComException;
    
    /**
     * Returns a Recipients wrapper; addAll above is the array form.
     */
    Recipients add(final IDocumentDispatch documentDispatch) throws ComException;
    
    Recipients getRecipients(final Variant variant) throws ComException;
    
    void setRecipientList(final Recipients[] array) throws ComException;
}
