/*
 * Declares no members, so it offers only the calls inherited from IDispatch.
 */
package com.evnorex.os.windows.outlook.office;

import com.jniwrapper.win32.automation.IDispatch;

public interface CommandBar extends IDispatch
{
}
