/*
 * An IDispatch interface whose only method, script, returns another IDispatch.
 */
package com.evnorex.shell.win32.ole.client;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface ActiveView extends IDispatch
{
    IDispatch script() throws ComException;
}
