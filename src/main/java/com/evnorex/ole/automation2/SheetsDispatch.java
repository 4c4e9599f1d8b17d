/*
 * Declares the dispatch interface for a sheet collection. It has a count, the items, a
 * Variant-keyed lookup that returns an ApplicationDispatch4, and getters for parent, selection and
 * application. Each method may throw ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface SheetsDispatch extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    Int32 getSheetCount() throws ComException;

    Window2 getSheetItems() throws ComException;

    Sheet getSheetParent() throws ComException;

    ApplicationDispatch4 getSheetByIndex(Variant Id) throws ComException;

    Format getSheetSelection() throws ComException;

    IDispatch getSheetApp() throws ComException;
}
