/*
 * Declares a COM dispatch interface for a document item that exposes its title, object id, parent,
 * owner and indexed values. getValue and setValue take the same Int32 index, and find takes a BStr
 * name plus a Variant id and returns an Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentItem extends IDispatch
{
    String IID = XorStringDecoder.decode("");

    BStr getTitle() throws ComException;

    void setItems(IDispatch[] n) throws ComException;
    
    IDispatch getParent() throws ComException;
    
    Int32 find(BStr Name, Variant Id) throws ComException;
    
    void setOwner(IDispatch owner) throws ComException;
    
    Variant getValue(Int32 index) throws ComException;
    
    void setValue(Int32 index, Variant val) throws ComException;
    
    BStr getObjectId() throws ComException;
}
