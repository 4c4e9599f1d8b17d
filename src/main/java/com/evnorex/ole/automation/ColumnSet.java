/*
 * Extends WorkbookDispatch with one accessor that returns the column container as a
 * FolderDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ColumnSet extends WorkbookDispatch
{
    String IID = XorStringDecoder.decode("");

    FolderDispatch getColumns() throws ComException;
}
