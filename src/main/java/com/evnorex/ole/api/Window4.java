/*
 * Marker interface that types an IDispatch handle; declares no members.
 */
package com.evnorex.ole.api;

import com.jniwrapper.win32.automation.IDispatch;

public interface Window4 extends IDispatch
{
}
