/*
 * Declares an IDispatch interface that adds only an interface identifier.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ProgramDispatch extends IDispatch
{
	public static final String iid = XorStringDecoder.decode("");
}
