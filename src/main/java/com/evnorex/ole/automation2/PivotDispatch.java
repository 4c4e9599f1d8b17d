/*
 * Dispatch interface that adds only an IDENTIFIER constant to IDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface PivotDispatch extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");
}
