/*
 * Marks an IDispatch subtype that adds no methods, only a decoded typeTag.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface DispatchMarker extends IDispatch
{
    static final String typeTag = XorStringDecoder.decode("");

}
