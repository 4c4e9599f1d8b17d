/*
 * Marker dispatch interface; every member it has comes from IDispatch.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.win32.automation.IDispatch;

public interface Picture2 extends IDispatch
{
}
