/*
 * Declares one IDispatch call that reports a count as a JNIWrapper Int32 or fails with
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface CountApi extends IDispatch {
    String INTERFACE_NAME = XorStringDecoder.decode("");

    Int32 getCount() throws ComException;
}
