/*
 * Declares no members, so it offers only the inherited IDispatch calls.
 */
package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface View extends IDispatch
{
}
