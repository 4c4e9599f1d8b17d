/*
 * Declares an automation interface that adds nothing to IDispatch except a decoded name constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface MarkerDispatch extends IDispatch {
    public static final String name = XorStringDecoder.decode("");
}
