/*
 * Marker dispatch interface; it declares nothing beyond what IDispatch inherits.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.win32.automation.IDispatch;

public interface Frame2 extends IDispatch
{
}
