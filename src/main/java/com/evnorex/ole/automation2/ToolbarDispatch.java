/*
 * Adds to IDispatch only a uuid constant, computed when the interface is first initialized.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ToolbarDispatch extends IDispatch {

	String uuid = XorStringDecoder.decode("");

}
