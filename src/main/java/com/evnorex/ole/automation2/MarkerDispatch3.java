/*
 * Identifies an IDispatch interface by its id alone and adds no methods of its own.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface MarkerDispatch3 extends IDispatch {

	public static final String interfaceId =XorStringDecoder.decode("");
}
