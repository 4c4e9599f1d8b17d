/*
 * Declares a COM dispatch interface with no methods of its own beyond IDispatch, carrying only a
 * decoded programId.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ListenerDispatch extends IDispatch
{

    public static final String programId = XorStringDecoder.decode("");

}
