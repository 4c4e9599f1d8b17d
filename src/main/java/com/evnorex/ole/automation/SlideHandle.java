/*
 * Declares a bare dispatch interface that adds only its IID constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface SlideHandle extends IDispatch
{
    String IID = XorStringDecoder.decode("");
}
