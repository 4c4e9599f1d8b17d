/*
 * Declares an automation interface over IDispatch with no setters: a count, getItem taking a
 * Variant key and returning an untyped IDispatch, and links to the parent, window and application
 * objects.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ObjectCollection extends IDispatch
{
    public static final String ProgId = XorStringDecoder.decode("");
    
    IDispatch getParentObject() throws ComException;
    
    Window2 getWindow() throws ComException;
    
    IDispatch getItem(final Variant variant) throws ComException;
    
    Int32 getCount() throws ComException;
    
    IApplicationDispatch getFileNamed() throws ComException;
    
    ApplicationDispatch5 getApplication() throws ComException;
}
