/*
 * Adds no members; it only gives an IDispatch object a distinct type.
 */
package com.evnorex.os.windows.outlook.redemption;

import com.jniwrapper.win32.automation.IDispatch;

public interface INamedProperty extends IDispatch
{
}
