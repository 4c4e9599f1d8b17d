/*
 * Types a COM dispatch object as Category, adding no methods to IDispatch.
 */
package com.evnorex.client.windows.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface Category extends IDispatch
{
}
