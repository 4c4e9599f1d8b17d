/*
 * Declares a COM automation interface that adds nothing to IDispatch except its identifier
 * constant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface IDispatchMarkerA extends IDispatch {
    String interfaceId = XorStringDecoder.decode("");
}
