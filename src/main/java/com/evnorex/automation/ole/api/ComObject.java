/*
 * Declares the base interface that the other API interfaces here extend, adding to IDispatch a
 * getter for an Int32 handle and a getter for a dispatch pointer.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ComObject extends IDispatch {
    String PROG_ID = XorStringDecoder.decode("");
    
    Int32 getHandle() throws ComException;
    IDispatch getDispatch() throws ComException;

}
