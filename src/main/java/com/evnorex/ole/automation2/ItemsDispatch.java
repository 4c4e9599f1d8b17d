/*
 * Dispatch interface that adds only a decoded PROG_ID constant to IDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ItemsDispatch extends IDispatch {
    static final String PROG_ID = XorStringDecoder.decode("");
}
