/*
 * Marker interface that types an IDispatch handle; declares no members.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;

public interface FolderItems extends IDispatch
{
}
