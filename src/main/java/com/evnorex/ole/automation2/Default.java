/*
 * Names an IDispatch-based automation type that declares no members itself.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface Default extends IDispatch
{
}
