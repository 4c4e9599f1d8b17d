/*
 * Declares the dispatch interface for the application object. Property-style getters hand back
 * collection, window, selection and parent objects, and one lookup takes a Variant. Three
 * date-formatting calls differ in whether the format arguments arrive as one Recipient or as an
 * array. Every method may throw ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface ApplicationDispatch extends IDispatch {
    /**
     * Set once, when the interface is initialized, from the result of XorStringDecoder.decode.
     */
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");

    Recipient getWorkbooks() throws ComException;

    Window2 getVersion() throws ComException;

    Int32 getCount() throws ComException;

    Recipient getItem(Variant someObject) throws ComException;

    Sheet getActiveWindow() throws ComException;

    Date formatDate(Date date, Recipient format, Recipient[] args) throws ComException;

    Date formatDateItems(Date date, Recipient[] name, Recipient objType) throws ComException;

    Format getSelection() throws ComException;

    Date formatDateArray(Date date, Recipient format, Recipient args) throws ComException;

    IDispatch getParent() throws ComException;
}
